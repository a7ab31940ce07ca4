/*
 * Builds the settings area as a self-contained navigation graph that starts on a settings home
 * page and offers a set of sub-pages. One NavController is created here and passed to the
 * sub-screens that take it, so they can push routes onto this local back stack. The outer Scaffold
 * reads the same controller to decide whether to show a back button, and that button pops one
 * entry off the stack. Padding, haze state and the label and saved flags are passed unchanged to
 * the screens that use them.
 */
package com.taltato.schedule.ui.activity.home.cube.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.taltato.schedule.ui.activity.home.cube.items.main.HomeSettingScreen
import com.taltato.schedule.ui.activity.home.cube.items.main.Screen
import com.taltato.schedule.ui.activity.home.cube.items.NavUIs.APPScreen
import com.taltato.schedule.ui.activity.home.cube.items.NavUIs.NetWorkScreen
import com.taltato.schedule.ui.activity.home.cube.items.NavUIs.UIScreen
import com.taltato.schedule.ui.activity.home.cube.items.subitems.DownloadMLUI
import com.taltato.schedule.ui.activity.home.cube.items.subitems.FocusCardSettings
import com.taltato.schedule.ui.activity.home.cube.items.subitems.LockUI
import com.taltato.schedule.ui.activity.home.cube.items.subitems.RequestArrange
import com.taltato.schedule.ui.activity.home.cube.items.subitems.TEST
import com.taltato.schedule.ui.activity.fix.about.AboutUI
import com.taltato.schedule.ui.activity.fix.fix.FixUI
import com.taltato.schedule.ui.utils.NavigateAnimationManager
import com.taltato.schedule.ui.utils.isCurrentRoute
import com.taltato.schedule.viewmodel.LoginViewModel
import com.taltato.schedule.viewmodel.NetWorkViewModel

import dev.chrisbanes.haze.HazeState

/**
 * showlablechanged is the only callback parameter; it is forwarded to the home and UI screens so
 * that label toggles made there reach the caller.
 */
@Composable
fun SettingsScreen(
    vm: NetWorkViewModel,
    showlable: Boolean,
    showlablechanged: (Boolean) -> Unit,
    ifSaved: Boolean,
    innerPaddings: PaddingValues,
    vm1: LoginViewModel,
    hazeState: HazeState
) {
    // Because the controller is remembered, the sub-page back stack survives recomposition while
    // this composable stays in composition; once it leaves composition, the graph restarts at the
    // home route.
    val navController = rememberNavController()

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(
            floatingActionButton = {
                if(!isCurrentRoute(navController, Screen.HomeScreen.route)) {
                    // The button appears only away from the home route, so the start page is never
                    // popped. Each tap removes one page: opening the UI page and tapping once
                    // returns to home. The button is padded with the caller's insets, not the
                    // Scaffold's.
                    FloatingActionButton(
                        onClick = {
                            navController.popBackStack()
                        },
                        modifier = Modifier.padding(innerPaddings),
                        content = { Icon(Icons.Default.ArrowBack,null) }
                    )
                }
            }
        ) { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = Screen.HomeScreen.route,
                enterTransition = { NavigateAnimationManager.centerAnimation.enter },
                exitTransition = { NavigateAnimationManager.centerAnimation.exit }
            ) {
                // Every destination wraps its screen in its own Scaffold. Most routes come from
                // Screen, but two below are literal strings, and any navigate call must match
                // those exactly.
                composable(route = Screen.HomeScreen.route){
                    Scaffold {
                        HomeSettingScreen(navController,vm,showlable, showlablechanged,ifSaved,innerPaddings, hazeState)
                    }
                }
                composable(route = Screen.UIScreen.route){
                    Scaffold {
                        UIScreen(navController,innerPaddings,showlable, showlablechanged)
                    }
                }
                composable(route = Screen.APPScreen.route){
                    Scaffold {
                        APPScreen(navController,innerPaddings,ifSaved, hazeState)
                    }
                }
                // The about screen is the first here to receive the login view model, and it gets
                // a literal true as its third argument.
                composable(route = Screen.FIxAboutScreen.route){
                    Scaffold {
                        AboutUI(innerPaddings, vm1, true, navController, hazeState)
                    }
                }
                composable(route = Screen.NetWorkScreen.route){
                    Scaffold {
                        NetWorkScreen(navController, innerPaddings, ifSaved, hazeState)
                    }
                }
                // This route is a plain string, so any navigation to it must use this exact
                // spelling.
                composable(route = "Fix"){
                    Scaffold {
                        FixUI( innerPaddings, vm1, vm, hazeState)
                    }
                }
                composable(route = "DEBUG"){
                    Scaffold {
                        TEST( innerPadding)
                    }
                }
                // This destination and those after it receive no NavController from this function,
                // so the floating back button is the way back that this graph provides.
                composable(route = Screen.DownloadScreen.route){
                    Scaffold {
                        DownloadMLUI( innerPaddings)
                    }
                }
                composable(route = Screen.LockScreen.route){
                    Scaffold {
                        LockUI( innerPaddings, hazeState)
                    }
                }
                composable(route = Screen.FocusCardScreen.route){
                    Scaffold {
                        FocusCardSettings( innerPaddings)
                    }
                }
                composable(route = Screen.RequestRangeScreen.route){
                    Scaffold {
                        RequestArrange( innerPaddings)
                    }
                }
            }
        }
    }
}
