/*
 * Pages through the repository's issues held in NetWorkViewModel's githubIssuesResp and can switch
 * between compact and detailed rows and include closed issues. TrackScreen owns the page number
 * and the compact flag, while the closed-issues flag is top-level state shared with
 * ShowAllIssusSwitch. Once a load succeeds, all three go with the list state into
 * TrackListContent. The remaining composables are the header, switch, title, body, date chips and
 * buttons that the list is built from.
 */
package com.taltato.schedule.ui.screen.home.search.function.other

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.network.api.model.response.json.github.GithubIssueResponse
import com.taltato.schedule.ui.nav.destination.AiDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.padding.InnerPaddingHeight
import com.talvevo.navigation.util.LocalNavController

/** Whether the closed issues show too (ShowAllIssusSwitch); kept while the program runs. */
internal val trackDisplayAll = mutableStateOf(false)

/** The repository's page for a new issue. */
private const val NEW_ISSUE_URL = "https://github.com/example-dev/schedule/issues/new"

/** 追踪: the program's GitHub issues, newest first, a page at a time (TrackListContent). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrackScreen(vm: NetWorkViewModel) {
    // Collected from the view model's flow, so every new response recomposes the when below;
    // states other than Success and Error show 加载中.
    val uiState = vm.githubIssuesResp.state.collectAsState()
    // Pages count from 1; this state is handed to TrackListContent, and each new value reruns the
    // fetch below.
    val page = remember { mutableIntStateOf(1) }
    // The button names the mode a tap switches to: compact rows show 详细 and detailed rows show 紧凑.
    val displayCompactly = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Keyed on the page, so the fetch runs on entry and again whenever the page changes, but not
    // on recomposition.
    LaunchedEffect(page.intValue) { vm.getGithubIssues(page.intValue) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.navigation_label_track)) },
            actions = {
                TextButton({ displayCompactly.value = !displayCompactly.value }) { Text(if (displayCompactly.value) "详细" else "紧凑") }
            }
        )
    }) { innerPadding ->
        when (val s = uiState.value) {
            is NetworkUiState.Success -> TrackListContent(
                uiState, trackDisplayAll, listState, innerPadding, rememberCoroutineScope(), LocalContext.current, displayCompactly, page
            )
            is NetworkUiState.Error -> Text("加载失败 ${s.code ?: ""}", Modifier.padding(innerPadding))
            else -> Text("加载中", Modifier.padding(innerPadding))
        }
    }
}

@Composable
fun TrackListHeader(innerPadding: PaddingValues) = InnerPaddingHeight(innerPadding, true)

/**
 * Both the switch and a tap anywhere on the row flip the same top-level state, so the choice
 * survives leaving this screen.
 */
@Composable
fun ShowAllIssusSwitch() = ListItem(
    headlineContent = { Text("显示已关闭的问题") },
    trailingContent = { Switch(trackDisplayAll.value, { trackDisplayAll.value = it }) },
    modifier = Modifier.clickable { trackDisplayAll.value = !trackDisplayAll.value }
)

/** Asks the AI chat before filing an issue. */
@Composable
fun TrackAISearch() {
    val navController = LocalNavController.current
    TextButton({ navController.push(AiDestination) }) { Text("先问问 AI") }
}

@Composable
fun TrackIssueTitle(issue: GithubIssueResponse, textDecoration: TextDecoration) =
    Text(issue.title, textDecoration = textDecoration)

/**
 * A null body shows just the login and the separator, and the whole text is cut to three lines.
 */
@Composable
fun TrackIssueBody(issue: GithubIssueResponse, textDecoration: TextDecoration) =
    Text("${issue.user.login} · ${issue.body.orEmpty()}", textDecoration = textDecoration, maxLines = 3)

/** The issue's course: opened, last updated, closed (while open: 处理中). */
@Composable
fun IssueFlowChart(issue: GithubIssueResponse) = FlowRow(Modifier.padding(horizontal = 16.dp)) {
    // take(10) keeps the first ten characters of each time string; a shorter string stays whole.
    AssistChip({}, { Text("提出 ${issue.createdTime.take(10)}") })
    AssistChip({}, { Text("更新 ${issue.updatedTime.take(10)}") })
    AssistChip({}, { Text(issue.closedTime?.let { "关闭 ${it.take(10)}" } ?: "处理中") })
}

/** Opens issue [number]'s page in the program's browser. */
suspend fun trackIssueAction(context: Context, issue: GithubIssueResponse, number: String) =
    Starter.startWebUrlInner(context, issue.url, number)

@Composable
fun TrackNewIssueButton() {
    // The new-issue page opens in the program's browser under the title 新问题.
    val context = LocalContext.current
    Column(Modifier.padding(16.dp)) { TextButton({ Starter.startWebUrlInner(context, NEW_ISSUE_URL, "新问题") }) { Text("提交新问题") } }
}
