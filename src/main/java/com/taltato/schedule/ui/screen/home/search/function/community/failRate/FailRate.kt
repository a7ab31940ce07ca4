/*
 * Provides a row that opens a fail-rate search screen, the search screen itself, and an embedded
 * variant that searches with a fixed input and lesson code. Both screens collect the same
 * vm.failRateData state, so a result loaded by one is still cached when the other appears. Each
 * builds a refreshNetWork suspend lambda that reads the stored token, clears the holder and calls
 * vm.searchFailRate with the current input and page. An entry effect decides whether the cached
 * result can be reused. Paging callbacks update currentPage and then launch that refresh.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.failRate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.FailRateDestination
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavController

import dev.chrisbanes.haze.hazeSource

import kotlinx.coroutines.launch

/**
 * List row with a school icon whose click pushes FailRateDestination onto the local navigation
 * stack.
 */
@Composable
fun FailRate() {
    val nav = localNavController.current

    TransplantListItem(
        headlineContent = {
            Text(
                "挂科率查询"
            )
        },
        leadingContent = {
            Icon(
                painter = painterResource(id = R.drawable.school),
                contentDescription = null
            )
        },
        modifier = Modifier.clickable(
            onClick = {
                nav.push(FailRateDestination)
            }
        )
    )
}


/**
 * Search screen where the user types a query, submits it from the keyboard and pages through
 * results below a collapsing top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FailRateScreen(
    vm: NetWorkViewModel,
) {
    val hazeState = rememberHazeBlur()
    // The query and the page survive configuration changes because both use rememberSaveable.
    var input by rememberSaveable { mutableStateOf("") }
    val netWorkState by vm.failRateData.state.collectAsState()
    var currentPage by rememberSaveable { mutableIntStateOf(1) }

    // Back to the prepare state unless the cached result is a plain search without a lesson code
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so the state is checked once on entry and never again as it
        // changes.
        if ((netWorkState !is NetworkUiState.Success) || ((netWorkState as? NetworkUiState.Success)?.data?.first != null)) {
            vm.failRateData.emitPrepare()
        }
    }
    // The suspend lambda reads input and currentPage through their state delegates, so each call
    // uses the values current at call time. For example, searching from page 3 sets the page to 1
    // first, and the launched request asks for page 1.
    val refreshNetWork = remember(vm, input, currentPage) {
        suspend {
            // Only a null token skips the search. Any other string, including an empty one, is
            // sent.
            val token = SharedPrefs.prefs.getString("TOKEN", "")
            if (token != null) {
                vm.failRateData.clear()
                vm.searchFailRate(
                    token = token,
                    input = input,
                    page = currentPage,
                    lessionCode = null
                )
            }
        }
    }
    val scope= rememberCoroutineScope()
    // The behavior is wired into the Scaffold through nestedScroll, so scrolling the content
    // collapses and restores the app bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val backdrop= rememberLayerBackdrop()
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Column {
                TopAppBar(
                    title = { Text("挂科率查询") },
                    scrollBehavior = scrollBehavior
                )
                // The Search IME action restarts paging at 1 before launching the request in the
                // composition's scope.
                TextField(
                    value = input,
                    onValueChange = { input = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        currentPage = 1
                        scope.launch {
                            refreshNetWork()
                        }
                    })
                )
            }
        }
    ) { innerPadding ->
        Column(modifier = Modifier
            .hazeSource(hazeState)
            .backDropSource(backdrop)
            .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){

            // The loading, error and empty states come from the shared state flow. Reload repeats
            // the search with the current query and page.
            CommonNetworkScreen(
                uiState = netWorkState,
                onReload = refreshNetWork,
                onEmpty = {
                    Text("暂无数据")
                }
            ) {
                // Both page callbacks store the new page and then re-run the search for that page.
                FailRateUI(
                    model = vm,
                    currentPage = currentPage,
                    onCurrentPageChange = {
                        currentPage = it
                        scope.launch {
                            refreshNetWork()
                        }
                    },
                    onTotalPageChange = {
                        currentPage = it
                        scope.launch {
                            refreshNetWork()
                        }
                    },
                    innerPadding = innerPadding
                )
            }
        }
    }
}

/**
 * Embeds fail-rate results for a fixed input and optional lesson code, with lessonCode passed as
 * lessionCode to both the search and FailRateUI.
 */
@Composable
fun ApiToFailRate(
    input: String,
    vm: NetWorkViewModel,
    innerPadding: PaddingValues,
    lessonCode: String?,
) {
    val netWorkState by vm.failRateData.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Plain remember is used here, so the page is kept across recompositions but goes back to 1
    // whenever this composable leaves and re-enters composition.
    var currentPage by remember { mutableIntStateOf(1) }
    // currentPage is not a key. The lambda still sees the latest page through its state delegate.
    val refreshNetWork = remember(input, vm, lessonCode) {
        suspend {
            val token = SharedPrefs.prefs.getString("TOKEN", "")
            if (token != null) {
                vm.failRateData.clear()
                vm.searchFailRate(
                    token = token,
                    input = input,
                    page = currentPage,
                    lessionCode = lessonCode
                )
            }
        }
    }
    LaunchedEffect(Unit) {
        // A cached Success is reused only when its first element equals lessonCode. With
        // lessonCode null and a cached first of null, nothing is fetched. With lessonCode set and
        // a cached first of null, the search runs.
        if ((netWorkState !is NetworkUiState.Success) || ((netWorkState as? NetworkUiState.Success)?.data?.first != lessonCode)) {
            refreshNetWork()
        }
    }


    CommonNetworkScreen(
        uiState = netWorkState,
        onReload = refreshNetWork,
    ) {
        // The callbacks are remembered against scope and refreshNetWork, so FailRateUI receives
        // the same lambda instances until input, vm or lessonCode change.
        FailRateUI(
            model = vm,
            currentPage = currentPage,
            onCurrentPageChange = remember(scope, refreshNetWork) {{
                currentPage = it
                scope.launch {
                    refreshNetWork()
                }
            }},
            onTotalPageChange = remember(scope, refreshNetWork) {{
                currentPage = it
                scope.launch {
                    refreshNetWork()
                }
            }},
            innerPadding = innerPadding,
            lessionCode = lessonCode
        )
    }
}
