/*
 * Lists one campus's positions from the shared list state; any state but Success shows an empty
 * list, with no loading or error view here. Tapping a position pushes its detail destination.
 * Paging goes through one lambda that refuses a forward turn after a short page. Otherwise it sets
 * pageDelegate and launches refreshNetwork(false) in the given scope, so the page number is set
 * before the reload starts.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.enumeration.Campus
import com.taltato.schedule.logic.util.network.getPageSize
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.screen.PagingController
import com.taltato.schedule.ui.nav.destination.HaiLeWashingDetailDestination
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The positions of [campus] on page [pageDelegate]: a tap opens a position's devices; the page
 * buttons set the page and reload through [refreshNetwork] (past a page that was not full, none).
 */
@Composable
fun haiLeWashingPageBody(
    uiStateDelegate: State<NetworkUiState<List<HaiLeNearPositionBean>>>,
    campus: Campus,
    innerPadding: PaddingValues,
    navController: NavigationController,
    pageDelegate: MutableIntState,
    scope: CoroutineScope,
    refreshNetwork: suspend (Boolean) -> Unit,
) {
    val list = (uiStateDelegate.value as? NetworkUiState.Success)?.data ?: emptyList()
    val listState = rememberLazyListState()
    // Suppose getPageSize() returns 20. After a page of 12, next shows only the toast. After a
    // full page of 20, next moves on even if the following page turns out empty. Previous always
    // sets the page and reloads.
    val turnTo: (Int) -> Unit = {
        if (it > pageDelegate.intValue && list.size < getPageSize()) {
            showToast("最后一页")
        } else {
            pageDelegate.intValue = it
            // The reload is launched rather than awaited, so the click returns at once; it runs
            // after pageDelegate already holds the new page.
            scope.launch { refreshNetwork(false) }
        }
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(state = listState, contentPadding = innerPadding) {
            // The whole position object is handed to HaiLeWashingDetailDestination, not just an
            // id.
            items(list) { item ->
                TransplantListItem(
                    headlineContent = { Text(item.name) },
                    supportingContent = { Text("${campus.description} ${item.address}") },
                    leadingContent = { Icon(painterResource(R.drawable.near_me), null) },
                    modifier = Modifier.clickable { navController.push(HaiLeWashingDetailDestination(item)) }
                )
            }
        }
        // Both buttons share turnTo, which tells next from previous by comparing the requested
        // page with pageDelegate.
        PagingController(listState, pageDelegate.intValue, nextPage = turnTo, previousPage = turnTo)
    }
}
