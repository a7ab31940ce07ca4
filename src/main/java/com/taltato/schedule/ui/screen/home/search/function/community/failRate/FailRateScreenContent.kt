/*
 * Draws a screen header with a collapsing medium top app bar that has back navigation, above a
 * single-line field for a student number with a search button. The query text and the page number
 * live in state objects passed in by the caller. Typing only updates that text. Pressing search
 * writes page 1 and then runs refreshNetwork in the given coroutine scope.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.failRate

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import com.taltato.schedule.ui.component.button.containerBackDrop
import com.taltato.schedule.ui.style.color.textFiledAllTransplant
import com.taltato.schedule.ui.style.special.topBarBlur
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.color.topBarTransplantColor
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FailRateScreenContent (
    private val hazeState: HazeState,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val backdrop: LayerBackdrop,
    private val input: MutableState<String>,
    private val scope : CoroutineScope,
    private val page : MutableIntState,
    private val refreshNetwork: suspend () -> Unit

) {

    /**
     * As a composable invoke operator, an instance is called like a composable function, and it
     * recomposes when input.value, which it reads, changes.
     */
    @Composable
    operator fun invoke(
    ){
        // The blur from hazeState goes on the whole column, so the search row sits under the same
        // blurred backdrop as the bar.
        Column(
            modifier = Modifier
                .topBarBlur(
                    hazeState = hazeState
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar collapses only if this scrollBehavior's nestedScrollConnection is also
            // attached to the scrolling content. The back dispatcher is null when no owner is
            // provided, and the safe call then makes the button do nothing.
            MediumTopAppBar(
                title = {
                    Text(
                        text = "挂科率查询",
                        fontWeight = FontWeight.Bold
                    )
                },
                navigationIcon = {
                    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    IconButton(onClick = {
                        backDispatcher?.onBackPressed()
                    }) {
                        // Scaling to 0.9 draws the arrow at 90% of its normal size, without
                        // changing the button's touch area.
                        Icon(
                            Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = "back",
                            modifier = Modifier.scale(0.9f)
                        )
                    }
                },
                colors = topBarTransplantColor(),
                scrollBehavior = scrollBehavior
            )
            // Giving the field weight(1f) lets it take the full row width, less the horizontal
            // padding on each side.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // containerBackDrop comes after padding, so the backdrop fills the inset area, and
                // it uses the same medium shape as the field.
                TextField(
                    colors = textFiledAllTransplant(),

                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = APP_HORIZONTAL_DP)
                        .containerBackDrop(backdrop, shape = MaterialTheme.shapes.medium),
                    shape = MaterialTheme.shapes.medium,
                    singleLine = true,
                    label = {
                        Text("请输入学号")
                    },
                    value = input.value,
                    onValueChange = { input.value = it },
                    trailingIcon = {
                        IconButton(
                            onClick = {
                                // Search restarts from the first page
                                scope.launch {
                                    // The page is set inside the coroutine, before the call, so
                                    // the refresh reads page 1. Each tap launches a new coroutine
                                    // and cancels none, so two quick taps run the refresh twice.
                                    page.intValue = 1
                                    // This suspends until the refresh returns, and it runs on the
                                    // caller's scope, so it is cancelled along with that scope.
                                    refreshNetwork()
                                }
                            },
                            content = {
                                Icon(Icons.Default.Search, null)
                            }
                        )
                    },
                )
            }
        }
    }
}
