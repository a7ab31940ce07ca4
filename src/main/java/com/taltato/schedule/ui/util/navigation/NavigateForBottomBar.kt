package com.taltato.schedule.ui.util.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Switches bottom-bar tabs: the back stack is popped to the graph's start destination with each
 * tab's state saved, the target is not stacked twice, and its saved state comes back.
 */
fun navigateForBottomBar(navController: NavController, route: String) {
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
