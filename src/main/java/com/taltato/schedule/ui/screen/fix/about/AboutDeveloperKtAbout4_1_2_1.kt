/*
 * Builds a grid of six list items in three rows for the about screen. Two of them show counters
 * from NetworkUiState values, and one shows a star count string. Three of them open a web page
 * when tapped. Every page is opened the same way: a coroutine is launched in the scope the caller
 * passes in, and it calls Starter.startWebUrlInner with the caller's Context. This composable only
 * reads the three states and never writes them, so their values come from whoever owns them.
 */
package com.taltato.schedule.ui.screen.fix.about

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.talvevo.common.logic.state.NetworkUiState

import compose.icons.TablerIcons
import compose.icons.tablericons.Code
import compose.icons.tablericons.Flame
import compose.icons.tablericons.Heart
import compose.icons.tablericons.MessageCircle
import compose.icons.tablericons.Star
import compose.icons.tablericons.Users

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Three rows of statistics and link cards; the first row as a whole is clickable.
@Composable
internal fun AboutDeveloperKtAbout4_1_2_1(
    scope: CoroutineScope,
    context: Context,
    todayVisitCount: State<NetworkUiState<Int>>,
    userCount: State<NetworkUiState<Int>>,
    starsNum: MutableState<String>
) {
    // The click modifier sits on the Row, not on the two items, so tapping either counter or the
    // gap between them opens the same page.
    Row(
        modifier = Modifier.clickable {
            // The launch uses the scope passed in by the caller, so the page request is tied to
            // that scope's lifetime rather than to a scope created here.
            scope.launch {
                Starter.startWebUrlInner(
                    context,
                    "https://beta.schedule.example/"
                )
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The when has one branch for each state it handles. Prepare and Loading both show a small
        // spinner, Error shows N/A, and Success shows the number as text. Both items in this row
        // have weight 0.5, so each takes half the row width.
        TransplantListItem(
            headlineContent = {
                when (todayVisitCount.value) {
                    is NetworkUiState.Error -> Text("N/A")
                    // The spinner is fixed at 15 dp and moved down 4 dp inside the headline slot.
                    NetworkUiState.Prepare, NetworkUiState.Loading -> CircularProgressIndicator(modifier = Modifier
                        .size(15.dp)
                        .offset(y = 4.dp))

                    is NetworkUiState.Success -> Text((todayVisitCount.value as? NetworkUiState.Success<Int>)?.data.toString())
                }
            },
            leadingContent = { Icon(TablerIcons.Flame, null) },
            supportingContent = { Text("今日使用") },
            modifier = Modifier.weight(0.5f)
        )
        // Same handling as the visit counter, but driven by userCount. Each headline reads its own
        // state, so the two counters can be in different states at once.
        TransplantListItem(
            headlineContent = {
                when (userCount.value) {
                    is NetworkUiState.Error -> Text("N/A")
                    NetworkUiState.Prepare, NetworkUiState.Loading -> CircularProgressIndicator(modifier = Modifier
                        .size(15.dp)
                        .offset(y = 4.dp))

                    is NetworkUiState.Success -> Text((userCount.value as? NetworkUiState.Success<Int>)?.data.toString())
                }
            },
            leadingContent = { Icon(TablerIcons.Users, null) },
            supportingContent = { Text("使用人数") },
            modifier = Modifier.weight(0.5f)
        )
    }
    // This row has no click modifier of its own, so each item handles its own taps.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The headline shows the starsNum string exactly as given. Whoever holds the MutableState
        // supplies the value and any placeholder.
        TransplantListItem(
            headlineContent = { Text(starsNum.value) },
            leadingContent = { Icon(TablerIcons.Star, null) },
            supportingContent = { Text("Star") },
            modifier = Modifier
                .weight(0.5f)
                .clickable {
                    // This opens the same repository address that AboutDeveloperKtAbout4_1_2_2_1_1
                    // returns as a reusable coroutine body.
                    scope.launch {
                        Starter.startWebUrlInner(
                            context,
                            "https://repo.example/developer/schedule"
                        )
                    }
                }
        )
        TransplantListItem(
            headlineContent = { Text("Kotlin") },
            leadingContent = { Icon(TablerIcons.Code, null) },
            supportingContent = { Text("开发语言") },
            modifier = Modifier
                .weight(0.5f)
                .clickable {}
        )
    }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TransplantListItem(
            headlineContent = { Text("反馈") },
            leadingContent = { Icon(TablerIcons.MessageCircle, null) },
            supportingContent = { Text("问题反馈") },
            modifier = Modifier
                .weight(0.5f)
                .clickable {
                    // The feedback page opens through the same launch pattern as the other links.
                    scope.launch {
                        Starter.startWebUrlInner(
                            context,
                            "https://feedback.schedule.example/"
                        )
                    }
                }
        )
        TransplantListItem(
            headlineContent = { Text("开源") },
            leadingContent = { Icon(TablerIcons.Heart, null) },
            supportingContent = { Text("开源项目") },
            modifier = Modifier
                .weight(0.5f)
                .clickable {}
        )
    }
}
