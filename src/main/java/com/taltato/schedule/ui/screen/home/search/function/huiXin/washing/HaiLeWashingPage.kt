package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.taltato.schedule.logic.enumeration.Campus
import com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.CoroutineScope

/** The pager's page [page]: the positions of campus [campuses][page] (HaiLeWashingPageContent). */
@Composable
fun PagerScope.HaiLeWashingPage(
    page: Int,
    campuses: List<Campus>,
    refreshNetwork: suspend (Boolean) -> Unit,
    uiStateDelegate: State<NetworkUiState<List<HaiLeNearPositionBean>>>,
    innerPadding: PaddingValues,
    navController: NavigationController,
    pageDelegate: MutableIntState,
    viewModelScope: CoroutineScope,
) = HaiLeWashingPageContent(campuses, refreshNetwork, uiStateDelegate, innerPadding, navController, pageDelegate, viewModelScope)(this, page)
