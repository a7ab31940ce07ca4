/*
 * Two Compose screens for laundry devices: a list of nearby locations tabbed by campus, and a
 * detail screen for one location tabbed by device type. Each screen collects a NetworkUiState flow
 * from NetWorkViewModel, clears it and sends a new request from a LaunchedEffect, and shows its
 * pull-to-refresh spinner while that state is Loading. Both use the same layout: a blurred top bar
 * with tabs above a pull-refreshable HorizontalPager. Every pager page gets the request lambda,
 * the collected state and a shared mutable page counter.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.taltato.schedule.logic.enumeration.getCampus
import com.taltato.schedule.logic.model.HaiLeDeviceDetailRequestBody
import com.taltato.schedule.network.api.model.request.haile.HaiLeNearPositionRequestDto
import com.taltato.schedule.network.api.model.request.haile.HaiLeType
import com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean
import com.taltato.schedule.ui.utils.components.RefreshIndicator
import com.taltato.schedule.ui.component.screen.pager.CustomTabRow
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.taltato.schedule.logic.enumeration.Campus
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.navigation.util.localNavController

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

import kotlinx.coroutines.launch

@Composable
fun HaiLeWashingScreen(vm: NetWorkViewModel) {
    val hazeState: HazeState = rememberHazeBlur()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The order of this list sets the tab order, and the initialPage rule below depends on it: FCH
    // is index 0 and XC is index 1.
    val campusList = remember {
        listOf(
            Campus.FCH,
            Campus.XC
        )
    }
    val tabTitle = remember {
        campusList.map { it.description }
    }

    val campus = getCampus()
    // Opens on the tab for the campus from getCampus(). XC gives page 1. Any other value gives
    // page 0, including a campus that is not in campusList.
    val pagerState = rememberPagerState(
        initialPage = if (campus == Campus.XC) 1 else 0
    ) {
        tabTitle.size
    }

    val angeReq = vm.haiLeNearPositionResp.state.collectAsState()
    // The page number starts at 1 and is saved across recreation. It is read only when a request
    // is built, so changing it does not send a request from this screen by itself.
    val page = rememberSaveable {
        mutableIntStateOf(1)
    }

    // true: skip the request when data has already been loaded
    val refreshWashing: suspend (Boolean) -> Unit = {
        if (!(it && angeReq.value is NetworkUiState.Success)) {
            // Nothing runs when the flag is true and the state is already Success. Every other
            // case clears the old result and asks again. The campus comes from
            // pagerState.currentPage at call time, so the request is for whichever tab is selected
            // when it runs.
            vm.haiLeNearPositionResp.clear()
            vm.getHaiLeNearPosition(
                HaiLeNearPositionRequestDto(
                    campusList[pagerState.currentPage],
                    page = page.intValue
                )
            )
        }
    }

    // While the request is Loading, both the pull state and the indicator show the spinner.
    val isRefreshing = angeReq.value is NetworkUiState.Loading
    val scope = rememberCoroutineScope()
    // A pull always passes false, so it reloads even when data is already loaded.
    val pullState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            scope.launch { refreshWashing(false) }
        }
    )

    // Holds the tab index that last started a load. It starts as null, so the first composition
    // always loads. It is saveable, so after recreation the effect sees the same index and does
    // not send the request again.
    var currentSelect by rememberSaveable {
        mutableStateOf<Int?>(null)
    }
    // Restarts whenever the visible tab changes. For example, swiping from 0 to 1 finds
    // currentSelect 0 ≠ 1, stores 1 and reloads for XC.
    LaunchedEffect(pagerState.currentPage) {
        val show = pagerState.currentPage

        if(currentSelect != show) {
            currentSelect = show

            refreshWashing(false)
        }
    }
    val navController = localNavController.current

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Column(
                modifier = Modifier.topBarBlur(hazeState)
            ) {
                MediumTopAppBar(
                    title = haiLeTitleLambda,
                    navigationIcon = haiLeNavigationLambda,
                    colors = topBarTransplantColor(),
                    scrollBehavior = scrollBehavior
                )
                CustomTabRow(pagerState, tabTitle)
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .hazeSource(hazeState)
                    .fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullState)
                ) {
                    // Every page gets the same angeReq, which holds only the result of the most
                    // recent request. page1 is the page's index into campusList.
                    HorizontalPager(
                        state = pagerState
                    ) { page1 ->
                        HaiLeWashingPage(
                            page1,
                            campusList,
                            refreshWashing,
                            angeReq,
                            innerPadding,
                            navController,
                            page,
                            viewModelScope = scope
                        )
                    }
                    // Padding by innerPadding keeps the indicator below the top bar and tabs.
                    RefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullState,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(innerPadding)
                    )
                }
            }
        }
    )
}

/**
 * Maps the type code of three HaiLeType entries to its description. A code not listed here returns
 * null from a lookup.
 */
val typeDescriptions = mapOf(
    HaiLeType.SHOES_WASHER.typeCode to HaiLeType.SHOES_WASHER.description,
    HaiLeType.CLOTHES_DRYER.typeCode to HaiLeType.CLOTHES_DRYER.description,
    HaiLeType.WASHING_MACHINE.typeCode to HaiLeType.WASHING_MACHINE.description
)


@Composable
fun HaiLeDetailScreen(vm: NetWorkViewModel, item: HaiLeNearPositionBean, description: String?) {
    val hazeState = rememberHazeBlur()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The tabs follow the declaration order of HaiLeType.entries. A pager index picks both the tab
    // title and the type code.
    val typeList = remember {
        HaiLeType.entries
    }
    val tabTitle = remember {
        typeList.map { it.description }
    }

    val scope = rememberCoroutineScope()
    // No initialPage is given, so the screen opens on the first type.
    val pagerState = rememberPagerState { tabTitle.size }

    val angeReq = vm.haiLeDeviceDetailResp.state.collectAsState()

    // This uses remember instead of rememberSaveable, so the page number goes back to 1 when the
    // screen is recreated.
    val page = remember {
        mutableIntStateOf(1)
    }

    // Recomputed only when the tab changes. The lambda below reads it, so each request uses the
    // type of the tab shown at that time.
    val currentType = remember(pagerState.currentPage) {
        typeList[pagerState.currentPage].typeCode
    }
    // Unlike the list screen, there is no skip flag here: every call clears the state and fetches
    // again. The location id is sent as a string.
    val getDeviceDetail: suspend () -> Unit = {
        vm.haiLeDeviceDetailResp.clear()
        vm.getHaiLeDeviceDetail(
            HaiLeDeviceDetailRequestBody(
                item.id.toString(), categoryCode = currentType, page = page.intValue
            )
        )
    }

    val isRefreshing = angeReq.value is NetworkUiState.Loading
    val pullState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            scope.launch { getDeviceDetail() }
        }
    )

    // Fetches on first composition and again whenever the page number or tab changes. For example,
    // moving from page 1 to 2 on the same tab fetches with page = 2 and the same category code.
    LaunchedEffect(page.intValue, pagerState.currentPage) {
        getDeviceDetail()
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            HaiLeDetailTopBar(
                hazeState = hazeState,
                scrollBehavior = scrollBehavior,
                pagerState = pagerState,
                tabTitle = tabTitle,
                description = description
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .hazeSource(hazeState)
                    .fillMaxSize()
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullState)
                ) {
                    // Each page gets the fetch lambda and the shared page counter. A change to the
                    // counter from inside a page starts the effect above again.
                    HorizontalPager(
                        state = pagerState
                    ) { page1 ->
                        HaiLeDetailPage(
                            page1,
                            typeList,
                            getDeviceDetail,
                            angeReq,
                            innerPadding,
                            page,
                        )
                    }

                    RefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullState,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(innerPadding)
                    )
                }

            }
        }
    )
}
