package com.taltato.schedule.ui.screen.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.taltato.schedule.ui.model.NavigationBarScope
import com.taltato.schedule.ui.model.NewNavigationBarItemData
import com.taltato.schedule.ui.util.navigation.navigateForBottomBar
import com.talvevo.transition.util.isCurrentRouteWithoutArgs

/**
 * The home screen's floating-bar content: one item per entry of [items], selected while its route
 * is the home NavHost's current one; a tap on another item switches to its tab.
 */
internal fun navigationBarContent(
    items: List<NewNavigationBarItemData>,
    navController: NavHostController
): @Composable NavigationBarScope.() -> Unit = {
    items.forEach { item ->
        val selected = navController.isCurrentRouteWithoutArgs(item.route)
        NavigationBarItem(
            selected = selected,
            onClick = {
                if (!selected) {
                    navigateForBottomBar(navController = navController, route = item.route)
                }
            },
            icon = item.icon,
            label = item.label,
            route = item.route,
            iconType = item.iconType,
            badge = item.badge
        )
    }
}
