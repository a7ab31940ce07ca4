/*
 * Two composables live here: a list entry that opens the second-class screen, and that screen,
 * which loads a paged list of activities through the view model. The screen builds one suspend
 * refresh lambda that ensures login, reads the stored token, clears the response holder and
 * requests the current page. A LaunchedEffect keyed on page runs that lambda on first composition
 * and on every page change, and CommonNetworkScreen reuses it as its reload action. The footer
 * buttons only change page and scroll to the top, so each page change triggers a new load.
 */
package com.taltato.schedule.ui.screen.home.search.function.school

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R
import com.taltato.schedule.logic.network.interceptor.CasCookies
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.model.response.json.second.SecondClassActivity
import com.taltato.schedule.network.core.StatusCode
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.ensureSecondClassLogin
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.SecondClassDestination
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.navigation.util.LocalNavController

import dev.chrisbanes.haze.hazeSource

import kotlinx.coroutines.launch

@Composable
fun SecondClass() {
    val controller = LocalNavController.current
    // Keying remember on the controller keeps the click lambda stable across recompositions and
    // rebuilds it only when the nav controller changes.
    val onClick = remember(controller) { { controller.push(SecondClassDestination) } }
    TransplantListItem(
        headlineContent = { Text("第二课堂") },
        leadingContent = { Icon(painterResource(R.drawable.kid_star), contentDescription = null) },
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
    )
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun SecondClassScreen(
    vm: NetWorkViewModel,
) {
    // The same haze state is used for the top bar blur and as the content column's haze source, so
    // the bar blurs whatever scrolls beneath it.
    val hazeState = rememberHazeBlur()
    val scrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior()
    var page by remember { mutableIntStateOf(1) }
    // Although this lambda is remembered only per vm, page is a delegated state, so every call
    // reads the current page rather than the value at creation.
    val refreshNetwork : suspend () -> Unit = remember(vm) {
        { ensureSecondClassLogin(GlobalUiStateHolder.webVpn, vm, CasCookies.header() ?: "")
          val s = SharedPrefs.prefs.getString("second_class_token",null)
          // A missing token emits an error with the UNAUTHORIZED code instead of sending a
          // request, so the screen shows an error state with a reload option.
          if (s!=null){
            // The holder is cleared before each request, so a new page starts from a reset state
            // rather than the previous page's result.
            vm.secondClassActivitiesResp.clear()
            vm.getSecondClassActivities(s,page)
        } else vm.secondClassActivitiesResp.emitError(Exception("登录失效"), StatusCode.UNAUTHORIZED.code) }
    }
    val uiState by vm.secondClassActivitiesResp.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val listState: LazyListState = rememberLazyListState()
    val backDrop = rememberLayerBackdrop()
    // Reload whenever the page changes
    LaunchedEffect(page) {
        // Page starts at 1, so the first composition loads page 1 before any button is pressed.
        refreshNetwork()
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            MediumTopAppBar(
                title = { Text("第二课堂") },
                modifier = Modifier.topBarBlur(hazeState),
                navigationIcon = {
                    val navController = LocalNavController.current
                    IconButton(onClick = { navController.pop() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = { },
                colors = topBarTransplantColor(),
                scrollBehavior = scrollBehavior,
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .hazeSource(hazeState)
                    .backDropSource(backDrop)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
            ) {
                CommonNetworkScreen(
                    uiState = uiState,
                    onReload = refreshNetwork
                ) {
                    // Any state other than Success gives an empty list, so only the footer buttons
                    // are drawn.
                    val list = (uiState as? NetworkUiState.Success<List<SecondClassActivity>>)?.data ?: emptyList()
                    // Passing the Scaffold's inner padding as content padding keeps the first rows
                    // below the top bar while still letting them scroll under it.
                    LazyColumn(state = listState, contentPadding = innerPadding) {
                        // Each activity is shown using its toString() text.
                        items(list.size) { index ->
                            TransplantListItem(
                                headlineContent = { Text(list[index].toString()) }
                            )
                        }
                        // The footer is always the last item, so the page buttons appear even when
                        // the list is empty.
                        item {
                            Row {
                                Button(onClick = {
                                    if (page > 1) {
                                        // Page never drops below 1: from page 3 a press sets 2 and
                                        // the effect reloads, while on page 1 the press does
                                        // nothing.
                                        page--
                                        scope.launch { listState.animateScrollToItem(0) }
                                    }
                                }) { Text("上一页") }
                                // Next has no upper bound here. The scroll runs in a coroutine
                                // because animateScrollToItem is suspending and onClick is not.
                                Button(onClick = {
                                    page++
                                    scope.launch { listState.animateScrollToItem(0) }
                                }) { Text("下一页") }
                            }
                        }
                    }
                }

     }
        },
    )
}
