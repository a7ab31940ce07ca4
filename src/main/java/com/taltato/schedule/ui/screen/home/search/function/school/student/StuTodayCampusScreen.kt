/*
 * Lists the community's student apps under a collapsing top bar whose search text filters them.
 * One refresh routine first runs the student-site login step, then reads the stored "stu" cookie,
 * then requests the app list; it runs on entry and on reload. The input state is shared between
 * the top bar, which edits it, and the filter in the body, and the blur and backdrop states tie
 * the scrolling column to the top bar's effects.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.student

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.taltato.schedule.logic.network.interceptor.CasCookies
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.ensureStuLogin
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import dev.chrisbanes.haze.hazeSource

/**
 * 今日校园: the community's student apps whose name holds the search text, two a row; an app opens
 * in the program's browser on the student site's session, which the screen logs in to first.
 */
@Composable
fun StuTodayCampusScreen(vm: NetWorkViewModel) {
    val hazeState = rememberHazeBlur()
    // Joined to the Scaffold's nested scroll below, so scrolling the column collapses the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val backDrop = rememberLayerBackdrop()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Held as a MutableState and passed whole to the top bar, which writes it; the filter below
    // reads it.
    val input = remember { mutableStateOf("") }
    // Null until refresh reads it; cards built before then open without a cookie.
    var cookie by remember { mutableStateOf<String?>(null) }
    val uiState by vm.stuAppsResp.state.collectAsState()
    // The "stu" value is read only after ensureStuLogin returns, and becomes the cookie each app
    // card opens with. A missing CAS header or token is passed as an empty string.
    val refresh: suspend () -> Unit = {
        ensureStuLogin(GlobalUiStateHolder.webVpn, vm, CasCookies.header() ?: "")
        cookie = SharedPrefs.prefs.getString("stu", null)
        vm.getStuApps(SharedPrefs.prefs.getString("TOKEN", "") ?: "")
    }
    // Runs once per entry into composition; CommonNetworkScreen's reload runs the same routine.
    LaunchedEffect(Unit) { refresh() }
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { StuTodayCampusScreenContent(hazeState, scrollBehavior, backDrop, context, input) },
    ) { innerPadding ->
        Column(
            Modifier.hazeSource(hazeState).backDropSource(backDrop).fillMaxSize()
                .verticalScroll(rememberScrollState()).padding(innerPadding)
        ) {
            CommonNetworkScreen(uiState, onReload = refresh) {
                // Keeps apps whose name contains the input. An empty input matches every name,
                // since "" is contained in any string; "请假" keeps "学生请假".
                val apps = (uiState as? NetworkUiState.Success)?.data.orEmpty().filter { input.value in it.name }
                // StuAppsRowContent returns a composable lambda, which the trailing () runs here
                // at scale 1f.
                StuAppsRowContent(apps, scope, context, cookie, 1f)()
            }
        }
    }
}
