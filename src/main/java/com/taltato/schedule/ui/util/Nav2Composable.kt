/*
 * Wraps navigation-compose destinations so that each route registered through nav2Composable
 * installs a shared back interceptor before its own content. The interceptor reads the floating
 * and navigation controllers from composition locals. Either controller may be absent. It adds a
 * back handler while the control center is the current destination, while navigation is
 * transitioning, or while the floating controller is running.
 */
package com.taltato.schedule.ui.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.taltato.schedule.ui.nav.destination.ControlCenterDestination
import com.talvevo.floating.component.FloatingBackHandler
import com.talvevo.floating.controller.FloatingController
import com.talvevo.floating.util.localFloatingControllerSafely
import com.talvevo.navigation.component.NavigationBackHandler
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.util.localNavControllerSafely

/**
 * 与 composable 相同，但会在每个目的地中附加共享的返回拦截
 * */
fun NavGraphBuilder.nav2Composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composable(route, arguments) {
        // This is composed inside every entry ahead of the destination content, so no screen added
        // this way skips it.
        ZaldeVanBackHandler()
        content(this, it)
    }
}

/**
 * 在控制中心、导航过渡或悬浮窗运行期间拦截返回操作
 * */
@Composable
private fun ZaldeVanBackHandler() {
    val fc: FloatingController? = localFloatingControllerSafely.current
    val nc: NavigationController? = localNavControllerSafely.current
    if (nc?.currentDestination is ControlCenterDestination) NavigationBackHandler()
    // With no navigation controller in scope, neither navigation check adds a handler. When both
    // conditions hold, two handlers are added.
    if (nc != null && nc.isTransitioning) NavigationBackHandler()
    if (fc != null && fc.isRunning) FloatingBackHandler()
}
