/*
 * Lists employment posts for a chosen kind, campus and page. These three are local states, and one
 * keyed effect re-runs searchWorks whenever any of them changes, so the chips and pager only
 * change state and never call the view model. Choosing a kind or campus also resets the page to 1.
 * The list follows the view model's shared search state.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.work

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.enumeration.CampusRegion
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState

/** The kinds of posts; 0 asks for all of them. */
private val workKinds = listOf("全部", "招聘会", "宣讲会", "招聘信息")

/** 就业: the employment site's posts of a kind and campus, ten a page. */
@Composable
fun WorkScreen(vm: NetWorkViewModel) {
    // An index into workKinds, passed to searchWorks as it is.
    var kind by remember { mutableIntStateOf(0) }
    var campus by remember { mutableStateOf(CampusRegion.HEFEI) }
    // One-based; the previous button keeps it at 1 or above.
    var page by remember { mutableIntStateOf(1) }
    val state by vm.workSearchResp.state.collectAsState()
    // A change of any key cancels the running search and starts a new one with an empty keyword.
    // Example: tapping 宣讲会 on page 3 sets kind 2 and page 1, both in one click, so one search
    // runs: (2, campus, "", 1).
    LaunchedEffect(kind, campus, page) { vm.searchWorks(kind, campus, "", page) }
    LazyColumn(Modifier.fillMaxSize()) {
        item { ListItem(headlineContent = { Text(stringResource(R.string.navigation_label_work)) }) }
        item {
            Row {
                CampusRegion.entries.forEach {
                    // One chip per CampusRegion entry; picking one also returns to page 1.
                    FilterChip(campus == it, { campus = it; page = 1 }, { Text(it.description) })
                }
            }
        }
        item {
            Row {
                // The chip index is the kind value, so the order of workKinds is the order of the
                // codes sent.
                workKinds.forEachIndexed { i, name -> FilterChip(kind == i, { kind = i; page = 1 }, { Text(name) }) }
            }
        }
        // Any state other than Success or Error, including the initial one, shows the loading row.
        when (val s = state) {
            is NetworkUiState.Success -> {
                // An empty page shows 没有更多了; this is what the next button reaches once it passes
                // the last page.
                if (s.data.data.isEmpty()) item { ListItem(headlineContent = { Text("没有更多了") }) }
                items(s.data.data) { work ->
                    ListItem(
                        headlineContent = { Text(work.title) },
                        overlineContent = { Text(work.type) },
                        supportingContent = { Text(work.time) }
                    )
                }
            }
            is NetworkUiState.Error -> item { ListItem(headlineContent = { Text("加载失败 ${s.code ?: ""}") }) }
            else -> item { ListItem(headlineContent = { Text("加载中") }) }
        }
        item {
            Row {
                // Stops at page 1. Next has no upper limit; a page past the end shows as empty.
                TextButton(onClick = { if (page > 1) page-- }) { Text("上一页") }
                Text("第 $page 页")
                TextButton(onClick = { page++ }) { Text("下一页") }
            }
        }
    }
}
