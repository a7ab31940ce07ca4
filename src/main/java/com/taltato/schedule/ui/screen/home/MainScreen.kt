/*
 * Builds the home screen around its own NavController. The current back-stack route is matched to
 * a BottomBarItems entry, and that page drives the top-bar title, the top-bar actions and the
 * bottom bar. The NavHost registers one destination per entry, named after it, and draws into the
 * layer backdrop and haze source that the bottom bar also receives. State for the update release,
 * the search toggle, the notification count, the stored grade count and the saved-login flag is
 * created here and passed to the top-bar actions, the bottom bar or the pages.
 */
package com.taltato.schedule.ui.screen.home

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.taltato.schedule.logic.model.enumeration.BottomBarItems
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.screen.home.focus.FocusScreen
import com.taltato.schedule.ui.screen.guest.TodayScreenNoLogin
import com.taltato.schedule.ui.screen.home.cube.SettingsScreen
import com.taltato.schedule.ui.screen.home.search.SearchUI
import com.taltato.schedule.ui.screen.home.search.function.my.notification.notifications
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.JxglstuCourseTableUI
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.viewmodel.UIViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.floating.util.localFloatingController
import com.talvevo.navigation.util.localNavController
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

/**
 * The home screen: the top bar with the page's title, the four pages (calendar, focus,
 * functions, settings) on their own routes, and the bottom bar that switches between them.
 * [celebration] replaces the page title when it is not empty; [isLogin] is false in guest mode.
 */
@Composable
fun MainScreen(
    vm: NetWorkViewModel,
    uiVm: UIViewModel,
    celebration: String,
    isLogin: Boolean
) {
    // Local to the home tabs; the top-bar actions get the controller from localNavController
    // instead.
    val navController = rememberNavController()
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    // Falls back to CALENDAR before the NavHost has a back-stack entry, and for any route that
    // names no entry.
    val targetPage = BottomBarItems.entries.firstOrNull { it.name == route } ?: BottomBarItems.CALENDAR
    val backdrop = rememberLayerBackdrop()
    val hazeState = rememberHazeState()
    // No release is known until the settings page's update check has run
    val update = remember { mutableStateOf(GiteeReleaseResponse("", "", emptyList())) }
    // Handed to the bottom bar; it starts true and nothing here changes it.
    val isEnabled = remember { mutableStateOf(true) }
    // The functions tab's keyword field; the top bar's Search toggles it
    val showSearch = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Holds -1 until the DataStore flow emits its first value.
    val gradeCount = DataStoreManager.uniAppGradeCount.collectAsState(-1)
    // A login is saved once a login has kept its password
    val ifSaved = remember { mutableStateOf(!SharedPrefs.prefs.getString("Password", null).isNullOrEmpty()) }
    // New notifications: the developer API's count against the count stored when they were last seen
    val notificationCount = remember { mutableIntStateOf(0) }
    // Keyed on Unit: the listener is registered once and removed on dispose, so a screen that has
    // left stops reacting to pref changes.
    DisposableEffect(Unit) {
        fun update() {
            // Total minus the stored seen-count, with no clamping: 5 notifications and a
            // "Notifications" pref of "3" give 2, and a missing or non-numeric pref counts as 0,
            // so all notifications are new.
            notificationCount.intValue = notifications.size - (SharedPrefs.prefs.getString("Notifications", null)?.toIntOrNull() ?: 0)
        }
        // Counts once now, because the listener fires only on later changes.
        update()
        // Recounts only on the "my" and "Notifications" keys; other pref writes are ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "my" || key == "Notifications") update() }
        SharedPrefs.prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { SharedPrefs.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    // Rebuilt on each recomposition from the current page, so the actions follow the tab.
    val topBarActions = TopBarActions(
        targetPage, localNavController.current, backdrop, showSearch, context, notificationCount, gradeCount, ifSaved,
        localFloatingController.current
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(celebration.ifEmpty { pageTitle(targetPage) }) },
                actions = { with(topBarActions) { invoke() } }
            )
        },
        bottomBar = {
            MainScreenBottomBarContent(
                showBadge = false,
                targetPage = targetPage,
                useCustomBackground = false,
                backdrop = backdrop,
                navController = navController,
                hazeState = hazeState,
                update = update,
                isEnabled = isEnabled
            )()
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = BottomBarItems.CALENDAR.name,
            modifier = Modifier
                .layerBackdrop(backdrop)
                .hazeSource(hazeState)
                .padding(innerPadding)
        ) {
            BottomBarItems.entries.forEach { page ->
                composable(page.name) {
                    when (page) {
                        BottomBarItems.CALENDAR -> com.taltato.schedule.ui.screen.home.calendar.CalendarScreen(vm)
                        // The focus page depends on isLogin; guests get the no-login today screen
                        // with the same view model and haze state.
                        BottomBarItems.FOCUS -> if (isLogin) FocusScreen(vm, hazeState) else TodayScreenNoLogin(vm, hazeState)
                        BottomBarItems.SETTINGS -> SettingsScreen(vm, update)
                        // Reads showSearch here, so toggling it from the top bar recomposes the
                        // functions page.
                        BottomBarItems.FUNCTIONS -> SearchUI(showSearch.value)
                        else -> Box(Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/**
 * The top bar shows this title unless celebration is non-empty.
 */
private fun pageTitle(page: BottomBarItems): String = when (page) {
    BottomBarItems.CALENDAR -> "课程表"
    BottomBarItems.FOCUS -> "聚焦"
    BottomBarItems.FUNCTIONS -> "查询中心"
    BottomBarItems.SETTINGS -> "选项"
}
