/*
 * Renders a page of course fail rates from the network view model's state and fetches nothing
 * itself. Page changes are reported upward through the two callbacks, so the caller decides when
 * to request another page. Until the state is a success, nothing is drawn.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.failRate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState

/**
 * The page of fail rates in [NetWorkViewModel.failRateData]: each course with each term's share of
 * students who failed, and the page buttons (previous, next, last) below.
 */
@Composable
fun FailRateUI(
    model: NetWorkViewModel,
    currentPage: Int,
    onCurrentPageChange: (Int) -> Unit,
    onTotalPageChange: (Int) -> Unit,
    innerPadding: PaddingValues,
    lessionCode: String? = null
) {
    val state by model.failRateData.state.collectAsState()
    // The success data is a pair whose second part holds the records and the paging; any other
    // state leaves the composable empty.
    val result = (state as? NetworkUiState.Success)?.data?.second ?: return
    // With lessionCode null, every record is shown; otherwise only records whose course code
    // equals it exactly.
    val records = result.records.filter { lessionCode == null || it.courseCode == lessionCode }
    LazyColumn(contentPadding = innerPadding) {
        items(records) { record ->
            TransplantListItem(
                headlineContent = { Text(record.courseName) },
                overlineContent = { Text(record.courseCode) },
                supportingContent = {
                    Column {
                        record.courseFailRateList.forEach {
                            // Percent with a zero guard: 3 failures out of 40 gives 7.5, shown as
                            // 7.5%. A term with no students reads 0.0% instead of dividing by
                            // zero.
                            val rate = if (it.totalCount == 0) 0.0 else it.failCount * 100.0 / it.totalCount
                            Text("${it.xn} 第${it.xq}学期 挂科率 ${"%.1f".format(rate)}% (${it.failCount}/${it.totalCount})")
                        }
                    }
                }
            )
        }
        item {
            Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                // Enablement uses the caller's currentPage, not result.current. Previous needs a
                // page above 1, and next and last need a page below result.pages. Last sends the
                // page count through onTotalPageChange.
                TextButton({ onCurrentPageChange(currentPage - 1) }, enabled = currentPage > 1) { Text("上一页") }
                Text("${result.current} / ${result.pages}")
                TextButton({ onCurrentPageChange(currentPage + 1) }, enabled = currentPage < result.pages) { Text("下一页") }
                TextButton({ onTotalPageChange(result.pages) }, enabled = currentPage < result.pages) { Text("末页") }
            }
        }
    }
}
