/*
 * Builds the header of the student search screen: a medium top app bar stacked above a search
 * field in a column that is blurred through the shared hazeState. The caller owns input, so the
 * field shows input.value and writes every edit back into it, and any other code reading input
 * sees the current query. The single backDrop is shared by the app bar's actions and the field's
 * container.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.student

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.button.containerBackDrop
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.input.CustomTextField
import com.taltato.schedule.ui.style.color.textFiledAllTransplant
import com.taltato.schedule.ui.style.special.topBarBlur
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.color.topBarTransplantColor
import dev.chrisbanes.haze.HazeState

@Composable
internal fun StuTodayCampusScreenContent(
    hazeState: HazeState,
    scrollBehavior: TopAppBarScrollBehavior,
    backDrop: LayerBackdrop,
    context: Context,
    input: MutableState<String>
) {
    Column(
        modifier = Modifier.topBarBlur(hazeState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passing scrollBehavior lets the bar collapse and expand with whatever scrolling content
        // shares that behavior.
        MediumTopAppBar(
            title = { Text("今日校园") },
            navigationIcon = { Icon(Icons.Filled.Person, null) },
            actions = { with(StuTodayCampusActions(backDrop, context)) { invoke() } },
            colors = topBarTransplantColor(),
            scrollBehavior = scrollBehavior
        )
        CustomTextField(
            input.value,
            { Text("检索学生") },
            { Icon(Icons.Filled.Search, null) },
            colors = textFiledAllTransplant(),
            modifier = Modifier
                .padding(horizontal = APP_HORIZONTAL_DP)
                .containerBackDrop(
                    backDrop,
                    MaterialTheme.shapes.medium
                )
        ) { input.value = it }
        // Leaves a fixed CARD_NORMAL_DP gap below the field.
        Spacer(modifier = Modifier.height(CARD_NORMAL_DP))
    }
}
