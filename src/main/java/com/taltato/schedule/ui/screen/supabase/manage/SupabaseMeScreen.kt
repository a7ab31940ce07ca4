/*
 * Shows the signed-in user's shared Supabase events in a pull-to-refresh list with search and
 * delete. The outer composable handles loading: it watches the stored JWT, and each refresh clears
 * the events and delete responses in the view model before fetching again. The inner composable
 * reads the same events state, filters it by the search text and asks for confirmation before
 * deleting. After a confirmed delete it calls back to the outer composable to refresh.
 */
package com.taltato.schedule.ui.screen.supabase.manage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.model.supabase.SupabaseEventsInput
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.component.dialog.LittleDialog
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.component.screen.RefreshIndicator
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.util.isEmptyOrBlank
import kotlinx.coroutines.launch

@Composable
fun SupabaseMeScreenRefresh(
    vm: NetWorkViewModel,
    innerPadding: PaddingValues
) {
    // Initial null means the store has not emitted yet, and the effect below skips that case
    // instead of treating it as logged out.
    val supabaseJwt by DataStoreManager.supabaseJwt.collectAsState(initial = null)

    val events = vm.supabaseGetMyEventsResp.state.collectAsState().value
    // Keyed on vm, so the same suspend lambda survives recompositions. It resets both the list and
    // the delete responses before fetching, so earlier results are dropped.
    val refreshAll = remember(vm) {
        suspend {
            vm.supabaseGetMyEventsResp.clear()
            vm.supabaseDelResp.clear()
            vm.supabaseGetMyEvents()
        }
    }

    // The pull indicator and the first fetch both follow this flag, which comes only from the
    // events state.
    val refreshing = events is NetworkUiState.Loading
    val scope = rememberCoroutineScope()
    val onRefresh: () -> Unit = remember(scope, refreshAll) { { scope.launch { refreshAll() } } }
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    /* 监听 JWT，处于加载状态时拉取 */
    LaunchedEffect(supabaseJwt) {
        // Reruns on every JWT change. Null returns early, and a blank token shows a toast and
        // fetches nothing.
        val jwt = supabaseJwt ?: return@LaunchedEffect
        if (jwt.isEmptyOrBlank()){
            "未登录".showToast()
            return@LaunchedEffect
        }
        // Fetches only while the state is still Loading, so a JWT change after a result has
        // arrived does not refetch by itself.
        if (jwt.isNotEmpty() && jwt.isNotBlank() && refreshing){
            refreshAll()
        }
    }

    Box(Modifier.fillMaxHeight().pullRefresh(pullRefreshState)) {
        RefreshIndicator(
            refreshing   = refreshing,
            state        = pullRefreshState,
            modifier     = Modifier.padding(innerPadding).align(Alignment.TopCenter)
        )
        CommonNetworkScreen(eventsState = events, onReload = refreshAll) {
            // The child gets a plain callback, so it launches refreshAll in this screen's scope.
            SupabaseMeScreen(vm, innerPadding) {scope.launch {
                refreshAll()
            }}
        }
    }
}

@Composable
private fun SupabaseMeScreen(
    model: NetWorkViewModel,
    innerPadding: PaddingValues,
    function: () -> Unit
) {
    // Unlike the outer screen, the initial value here is an empty string, so reads never see null.
    val supabaseJwt = DataStoreManager.supabaseJwt.collectAsState(initial = "")

    /* 搜索文本 */
    val searchText = remember { mutableStateOf("") }
    /* 选中的事件 ID */
    val selectedId = remember { mutableIntStateOf(-1) }
    /* 删除确认框状态 */
    val showDialog = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    /* ---------- 删除确认弹窗 ---------- */
    if (showDialog.value) {
        val onDismiss = remember { { showDialog.value = false } }
        // The selected ID and the JWT are read when the button is pressed, so the latest selection
        // is used. IDs of 0 or below skip the delete. The dialog closes either way, before the
        // launched delete finishes.
        val onConfirm = remember(scope, model, supabaseJwt, function) {
            {
                if (selectedId.intValue > 0) {
                    scope.launch {
                        model.supabaseDel(supabaseJwt.value, selectedId.intValue)
                        function()
                    }
                }
                showDialog.value = false
            }
        }
        LittleDialog(
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            content = "要删除这条吗，他人将看不到共享的内容"
        )
    }

    val showEditDialog = remember { mutableStateOf(false) }

    /* ---------- 列表 ---------- */
    val eventsState = model.supabaseGetMyEventsResp.state.collectAsState().value
    // The cast requires a Success state; any other state throws here.
    val events = (eventsState as NetworkUiState.Success<List<SupabaseEventsInput>>).data
    // Matches against each item's whole toString, ignoring case. An empty search keeps every item,
    // and "abc" keeps an item whose text contains "ABC".
    val filtered = events.filter { it.toString().contains(searchText.value, ignoreCase = true) }

    // Rows come in this order: header, search box, one row per filtered event, then two footers
    // given indices 0 and 1.
    LazyColumn {
        /* 顶部 */
        item { SupabaseMeHeader(innerPadding) }
        /* 搜索框 */
        item { SupabaseMeSearch(searchText) }
        /* 事件列表 */
        items(filtered.size) { SupabaseMeEvent(filtered, it, selectedId, showDialog) }
        /* 底部占位 */
        items(2) { SupabaseMeFooter(innerPadding, it) }
    }
}
