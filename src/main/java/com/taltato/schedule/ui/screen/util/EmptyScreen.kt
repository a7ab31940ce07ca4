/*
 * Shows a transition scaffold and, once, on first composition, either navigates on to a target
 * route or launches an external app. Both composables title the scaffold with a route built by
 * withArgs and run their single side effect in a LaunchedEffect.
 */
package com.taltato.schedule.ui.screen.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.screen.CustomTransitionScaffold
import com.taltato.schedule.ui.screen.AppNavRoute
import com.taltato.schedule.ui.util.navigation.navigateForTransition

@Composable
fun EmptyScreen(targetRoute : String, navController: NavHostController) {

    // The title is remembered, so withArgs runs once and not on every recomposition.
    CustomTransitionScaffold(title = remember { AppNavRoute.Empty.withArgs(targetRoute) },navController = navController) {
        // Keyed on Unit, this runs once while the screen stays in composition.
        LaunchedEffect(Unit) {
            navigateForTransition(navController,targetRoute,true)
        }
    }

}

@Composable
fun OpenOuterApplicationScreen(app : Starter.AppPackages ,navController: NavHostController) {
    // The context is read here because CompositionLocals can't be read inside the LaunchedEffect
    // coroutine.
    val context = LocalContext.current
    CustomTransitionScaffold(isClip = RoundedCornerShape(7.5.dp), title = remember { AppNavRoute.OpenOuterApplication.withArgs(app) },navController = navController, iconBackgroundColor = app.iconBackgroundColor) {
        LaunchedEffect(Unit) {
            // The app starts once, after the scaffold is first composed.
            Starter.startAppLaunch(app,context)
        }
    }

}
