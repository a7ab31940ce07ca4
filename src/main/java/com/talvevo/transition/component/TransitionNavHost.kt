/*
 * Wraps Navigation Compose's NavHost in a SharedTransitionLayout and hands the shared transition
 * scope and the nav controller down through composition locals, so destination composables can
 * read them without extra parameters. The default enter and exit transitions are fades that use
 * TransitionConfig's curve speed as the tween duration, unless the background style level is
 * NONE_ALL, in which case plain default fades are used. transitionComposable registers a
 * destination that also publishes its own AnimatedContentScope through a local. It then passes
 * that scope and the back stack entry to the content.
 */
package com.talvevo.transition.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.talvevo.transition.state.TransitionConfig
import com.talvevo.transition.state.localAnimatedContentScope
import com.talvevo.transition.state.localAppNavController
import com.talvevo.transition.state.localSharedTransitionScope
import com.talvevo.transition.style.TransitionLevel

/**
 * 封装的 NavHost
 * 
 * 核心功能：
 * 1. 自动为内部所有 Composable 提供 SharedTransitionScope 和 NavHostController。
 * 2. 统一配置 Navigation 动画。
 *
 * 使用方法：
 * ```kotlin
 * TransitionNavHost(
 *     navController = navController,
 *     startDestination = "home"
 * ) {
 *     composable("home") { ... }
 * }
 * ```
 *
 */
@Composable
fun TransitionNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier.background(color = MaterialTheme.colorScheme.surface),
    startDestination: String,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { if (TransitionConfig.transitionBackgroundStyle.level != TransitionLevel.NONE_ALL) fadeIn(tween(TransitionConfig.curveStyle.speedMs)) else fadeIn()  },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { if (TransitionConfig.transitionBackgroundStyle.level != TransitionLevel.NONE_ALL) fadeOut(tween(TransitionConfig.curveStyle.speedMs)) else fadeOut() },
    builder: NavGraphBuilder.() -> Unit
) {
    // The receiver of this lambda is the SharedTransitionScope provided below. The modifier, a
    // surface-colored background by default, applies to this outer layout rather than to NavHost.
    SharedTransitionLayout(
        modifier =  modifier
    ) {
        // The locals are provided above NavHost so that every destination created by builder sits
        // inside them and can read both values. The navController provided here is the same
        // instance that drives NavHost.
        CompositionLocalProvider(
            localSharedTransitionScope provides this,
            localAppNavController provides navController
        ) {

            // The enterTransition and exitTransition lambdas become graph-wide defaults. Pop
            // transitions are not passed, so they fall back to NavHost's own defaults.
            NavHost(
                navController = navController,
                startDestination = startDestination,
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                builder = builder,
            )
        }
    }
}

/**
 * 扩展函数
 * 内部自动提供 AnimatedContentScope
 */
fun NavGraphBuilder.transitionComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
) {

    // Inside this lambda, this is the AnimatedContentScope of the destination being shown.
    composable(route, arguments) { backStackEntry ->
        CompositionLocalProvider(
            localAnimatedContentScope provides this
        ) {
            // The scope is passed as an argument and also through localAnimatedContentScope. The
            // local only reaches composables called within content.
            content(this, backStackEntry)
        }
    }
}
