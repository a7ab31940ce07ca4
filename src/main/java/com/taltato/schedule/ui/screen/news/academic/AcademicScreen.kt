/*
 * Shows a paged list of teaching-affairs notices, and AcademicXCScreen reuses AcademicNewsList
 * with its own holder, loader and bottom item. The list keeps the page number and asks the loader
 * for that page whenever it changes. It renders the holder's state through CommonNetworkScreen and
 * lets PagingController move the page. A tapped notice goes to Starter.startWebUrlInner with its
 * url and title.
 */
package com.taltato.schedule.ui.screen.news.academic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.network.api.model.response.html.AcademicNews
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.component.screen.PagingController
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.UiStateHolder

/** The Hefei teaching-affairs office's notices, a page at a time; a notice opens in the program's browser. */
@Composable
fun AcademicScreen(vm: NetWorkViewModel, innerPadding: PaddingValues) =
    AcademicNewsList(vm.academicNewsResp, { vm.getAcademicNews(it) }, innerPadding) { AcademicScreenPaddingItem() }

/** A news list of [holder], page [page] loaded by [load], with the paging buttons below it. */
@Composable
internal fun AcademicNewsList(
    holder: UiStateHolder<List<AcademicNews>>,
    load: suspend (Int) -> Unit,
    innerPadding: PaddingValues,
    bottomPadding: @Composable LazyItemScope.() -> Unit,
) {
    // Starts at page 1 and is kept across recreation; every change to it reloads through the
    // effect below.
    var page by rememberSaveable { mutableIntStateOf(1) }
    val uiState by holder.state.collectAsState()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // Keyed on page, so it loads on first composition and again each time the page changes,
    // cancelling a load still running for the previous page.
    LaunchedEffect(page) { load(page) }
    Box(Modifier.fillMaxSize()) {
        // Reload asks for the current page again, not for page 1.
        CommonNetworkScreen(uiState, onReload = { load(page) }, onEmpty = { Text("没有更多了") }) {
            // Any state other than Success gives an empty list here.
            val list = (uiState as? com.talvevo.common.logic.state.NetworkUiState.Success)?.data ?: emptyList()
            LazyColumn(state = listState, contentPadding = innerPadding) {
                items(list) { news ->
                    TransplantListItem(
                        headlineContent = { Text(news.title) },
                        supportingContent = { Text(news.date) },
                        modifier = Modifier.clickable { Starter.startWebUrlInner(context, news.url, news.title) }
                    )
                }
                // The caller's item goes after the last notice, inside the scrolled content.
                item { bottomPadding() }
            }
        }
        // Drawn in the Box after the network screen, so it lies over the list in every state; both
        // callbacks just set page to the number given, which triggers the load.
        PagingController(listState, page, nextPage = { page = it }, previousPage = { page = it })
    }
}
