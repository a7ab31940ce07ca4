/*
 * Draws one pager page of a position's devices from the shared list state. Non-Success states
 * leave the list empty, and CommonNetworkScreen shows the loading, error or 暂无 view instead. Each
 * device row maps its numeric state to a label and shows whether it can be reserved. The paging
 * buttons change only pageDelegate, through a guard that refuses a forward turn after a page that
 * was not full.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.model.HaiLeDeviceDetailBean
import com.taltato.schedule.logic.util.network.getPageSize
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.network.api.model.request.haile.HaiLeType
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.component.screen.PagingController
import com.talvevo.common.logic.state.NetworkUiState

/**
 * The pager's page [page]: the position's devices of kind [typeList][page], page [pageDelegate],
 * each with its state (空闲, 运行中 until its finish time, else 故障) and its reservations.
 */
@Composable
fun PagerScope.HaiLeDetailPage(
    page: Int,
    typeList: List<HaiLeType>,
    refresh: suspend () -> Unit,
    uiStateDelegate: State<NetworkUiState<List<HaiLeDeviceDetailBean>>>,
    innerPadding: PaddingValues,
    pageDelegate: MutableIntState,
) {
    // Any state but Success gives an empty list, so the guard below treats it as a short page.
    val list = (uiStateDelegate.value as? NetworkUiState.Success)?.data ?: emptyList()
    val listState = rememberLazyListState()
    // Suppose getPageSize() returns 20 and this page holds 12. A forward turn only shows 最后一页. A
    // page of exactly 20 lets the turn through even when the next page is empty, and a backward
    // turn always sets the page.
    val turnTo: (Int) -> Unit = {
        if (it > pageDelegate.intValue && list.size < getPageSize()) showToast("最后一页") else pageDelegate.intValue = it
    }
    Box(Modifier.fillMaxSize()) {
        // typeList must hold an entry for every page index, or this lookup throws.
        CommonNetworkScreen(uiStateDelegate.value, onReload = refresh, onEmpty = { Text("暂无${typeList[page].description}") }) {
            LazyColumn(state = listState, contentPadding = innerPadding) {
                items(list) { device ->
                    TransplantListItem(
                        headlineContent = { Text(device.name) },
                        supportingContent = {
                            Text(when (device.state) {
                                1 -> "空闲"
                                // The time is the five characters after the first space. Something
                                // like "<date> 14:30:00" gives 14:30. With no space,
                                // substringAfter returns the whole string, so its first five
                                // characters are shown.
                                2 -> "运行中" + (device.finishTime?.let { " 预计${it.substringAfter(' ').take(5)}结束" } ?: "")
                                else -> "故障"
                            })
                        },
                        trailingContent = { Text(if (device.enableReserve) "可预约 已约${device.reserveNum}人" else "不可预约") }
                    )
                }
            }
        }
        // The same lambda serves both buttons; the direction is judged by comparing the requested
        // page with the current one.
        PagingController(listState, pageDelegate.intValue, nextPage = turnTo, previousPage = turnTo)
    }
}
