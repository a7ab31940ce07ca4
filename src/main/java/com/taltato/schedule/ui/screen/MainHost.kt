package com.taltato.schedule.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.datetime.Celebration
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.util.RouteQueueBean
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.UIViewModel
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.container.util.LocalSharedRegistry
import com.talvevo.navigation.component.ZaldeVanHost
import com.talvevo.navigation.component.rememberNavController
import com.talvevo.navigation.model.dest.Dependencies
import com.talvevo.navigation.util.DefaultBackHandler

/**
 * The app's navigation host. It starts the start-up requests once, hands the view models and the
 * login flags to the destinations through the nav dependencies, and applies the shared-container
 * settings to the registry. [isInit] asks for the login screen; [allowed] lets a logged-in user
 * through to the main screen and sends any other to the login screen; without it the main screen
 * opens as a guest's.
 */
@Composable
fun MainHost(
    networkVm: NetWorkViewModel,
    loginVm: LoginViewModel,
    isInit: Boolean,
    allowed: Boolean,
    startDestination: NavDestination
) {
    val uiVm: UIViewModel = viewModel()
    val navController = rememberNavController(startDestination)
    // The launchpad's stack tab lists the stack from GlobalUiStateHolder.routeQueue
    LaunchedEffect(navController) {
        snapshotFlow { navController.stack.map { RouteQueueBean(it.destination) } }.collect { GlobalUiStateHolder.routeQueue.run { clear(); addAll(it) } }
    }
    val loggedIn = loginVm.loginSuccess.value
    LaunchedEffect(Unit) {
        mainHostLaunchAll(networkVm, loginVm)
    }
    // A login in this run: open the teaching system's session with the redirect it stored, as
    // SuccessActivity does at start for a login kept from before
    LaunchedEffect(loggedIn) {
        if (loggedIn) networkVm.jxglstuLogin(SharedPrefs.prefs.getString("redirect", "")!!)
    }
    val dependencies = remember(loggedIn) {
        Dependencies(
            mapOf(
                (NetWorkViewModel::class to null) to networkVm,
                (LoginViewModel::class to null) to loginVm,
                (UIViewModel::class to null) to uiVm,
                (Boolean::class to "login") to (isInit || (allowed && !loggedIn)),
                (Boolean::class to "isSuccessActivity") to (allowed && loggedIn),
                (Celebration::class to null) to Celebration("")
            )
        )
    }
    val useContainerFilledStrategy = DataStoreManager.containerFilledStrategy.collectAsState(initial = -1)
    val enableContainerShare = DataStoreManager.enableContainerShare.collectAsState(initial = true)
    ZaldeVanHost(
        navController = navController,
        dependencies = dependencies,
        backHandler = {
            DefaultBackHandler()
            val registry = LocalSharedRegistry.current
            LaunchedEffect(registry, useContainerFilledStrategy.value) { mainHostSetStrategy(registry, useContainerFilledStrategy) }
            LaunchedEffect(registry, enableContainerShare.value) { mainHostSetEnableContainerShare(registry, enableContainerShare) }
        }
    )
}
