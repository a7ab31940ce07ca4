/*
 * Renders one page of a campus pager. The page index selects a campus from campuses, and the
 * shared network UI state is passed to CommonNetworkScreen, whose reload action calls
 * refreshNetwork(false). Inside that screen, haiLeWashingPageBody receives the same state holder,
 * the chosen campus, and the padding, navigation, page-index state and coroutine scope the class
 * was built with. Every page reads one shared state holder, so only the campus differs between
 * pages.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.logic.enumeration.Campus
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.CoroutineScope

// Content of one pager page: one campus, wrapped in the shared network state screen
class HaiLeWashingPageContent(
    private val campuses: List<Campus>,
    private val refreshNetwork: suspend (Boolean) -> Unit,
    private val uiStateDelegate: State<NetworkUiState<List<HaiLeNearPositionBean>>>,
    private val innerPadding: PaddingValues,
    private val navController: NavigationController,
    private val pageDelegate: MutableIntState,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // page must be a valid index into campuses, or this throws IndexOutOfBoundsException.
        val campus = campuses[page]
        // Reading value during composition makes this page recompose whenever the shared state
        // changes.
        val state = uiStateDelegate.value
        // Keyed on refreshNetwork, so the same reload lambda survives recompositions until a
        // different callback instance is passed.
        val onRefresh = remember(refreshNetwork) { suspend { refreshNetwork(false) } }
        CommonNetworkScreen(
            uiState = state,
            onReload = onRefresh,
        ) {
            // The body receives the State holder rather than the snapshot read above, so it can
            // read the current value itself.
            haiLeWashingPageBody(
                uiStateDelegate = uiStateDelegate,
                campus = campus,
                innerPadding = innerPadding,
                navController = navController,
                pageDelegate = pageDelegate,
                scope = scope,
                refreshNetwork = refreshNetwork,
            )
        }
    }
}
