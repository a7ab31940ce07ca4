/*
 * Hosts a two-route Compose navigation graph for the login and main screens, choosing the start
 * route from the "FIRST" intent extra. The single XwxViewModel and the NavController are created
 * once here and passed to both screens, so state and navigation are shared between them. Every
 * route change fades in and out.
 */
package com.taltato.schedule.activity.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.taltato.schedule.activity.util.BaseActivity
import com.taltato.schedule.logic.enumeration.XwxScreen
import com.taltato.schedule.ui.screen.xwx.XwxLoginScreen
import com.taltato.schedule.ui.screen.xwx.XwxMainScreen
import com.taltato.schedule.ui.util.navigation.AppAnimationManager
import com.taltato.schedule.viewmodel.network.XwxViewModel

class XwxActivity: BaseActivity() {
    @Composable
    override fun UI() {
        // The model is requested outside NavHost, so both routes get the same instance; the
        // factory builds it with no arguments.
        val model = viewModel<XwxViewModel>(
            factory = viewModelFactory {
                initializer { XwxViewModel() }
            }
        )
        val navController = rememberNavController()
        intent.getStringExtra("FIRST").let {
            // Only the exact string "HOME" starts on the main screen; any other value, or a
            // missing extra (null), starts on LOGIN.
            NavHost(navController, if (it == "HOME") XwxScreen.HOME.name else XwxScreen.LOGIN.name,
                enterTransition = {
                    AppAnimationManager.fadeAnimation.enter
                },
                exitTransition = {
                    AppAnimationManager.fadeAnimation.exit
                }){
                // Route strings are the XwxScreen entry names, so navigating to a screen must use
                // those same names.
                composable(route = XwxScreen.HOME.name ){
                    XwxMainScreen(model,navController)
                }
                composable(route = XwxScreen.LOGIN.name) {
                    XwxLoginScreen(model, navController)
                }
            }
        }

    }

}
