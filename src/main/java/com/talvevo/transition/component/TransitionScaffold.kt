/*
 * Wraps a Material3 Scaffold so that a screen's content and bottom bar appear only once the
 * shared-element transition settles, and the whole scaffold can scale with back-gesture progress.
 * Routes listed in TransitionConfig.firstStartRoute, or a background level of NONE_ALL, get a
 * plain Scaffold instead. Otherwise a saveable show flag, keyed by route, drives
 * AnimatedVisibility and is set by effects that watch whether this route is current or is the
 * previous entry. A scale state is written by TransitionBackHandler, which is enabled only after
 * one curve duration has passed, unless the caller passes backProgressContent.
 */
package com.talvevo.transition.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavHostController

import com.talvevo.transition.state.TransitionConfig
import com.talvevo.transition.state.localSharedTransitionScope
import com.talvevo.transition.style.TransitionLevel
import com.talvevo.transition.style.transitionBackground
import com.talvevo.transition.util.TransitionBackHandler
import com.talvevo.transition.util.isCurrentRouteWithoutArgs
import com.talvevo.transition.util.isInBottom
import com.talvevo.transition.util.previousRouteWithArgWithoutValues

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * 带共享元素过渡、过渡背景与预测性返回的 Scaffold
 */
@Composable
fun TransitionScaffold(
    shape: Shape = MaterialTheme.shapes.small,
    route: String,
    navHostController: NavHostController,
    modifier: Modifier = Modifier.transitionBackground(
        navHostController, route
    ).containerShare(route, shape),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color? = null,
    backEnabled: Boolean = true,
    backProgressContent: (@Composable (Float) -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    //判断是否首个启动页|无黑白之分
    if (TransitionConfig.firstStartRoute.contains(route) || TransitionConfig.transitionBackgroundStyle.level == TransitionLevel.NONE_ALL) {
        // This early path has no scaling, no show gating and no back handler; a null
        // containerColor falls back to the theme surface.
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = bottomBar,
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = if (containerColor == null) MaterialTheme.colorScheme.surface else containerColor,
            content = content,
        )
        return
    }
    //比例

    var scale by remember { mutableStateOf(1.0f) }

    // Keyed by route, so a different route starts hidden again; being saveable, the flag survives
    // recreation.
    var show by rememberSaveable(route) { mutableStateOf(false) }

    //默认使用
    val sharedTransitionScope = localSharedTransitionScope.current

    //当前路由
    val currentRoute = navHostController.isCurrentRouteWithoutArgs(route)
    //是否当前带参数路由是否和目标路由相等
    val previousRoute =
        navHostController.previousRouteWithArgWithoutValues()
    val isCurrentEntry =
        previousRoute == route

    //进入动画过渡|过渡背景
    LaunchedEffect(currentRoute) {
        // On becoming current while hidden, content waits until isTransitionActive turns false, so
        // it appears after the shared element lands rather than during the flight.
        if (currentRoute && !show) {
            show = false
            sharedTransitionScope.awaitTransition()
            show = true
            restoreTransition()
        } else if (!currentRoute && show) {
            // When isInBottom reports this route, the content is left shown after navigating away.
            if (navHostController.isInBottom(route)) {
                return@LaunchedEffect
            }
            // Hiding on leave uses the 0 ms fadeOut below, so the content disappears at once.
            show = false
        }
    }


    var backInit by remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so this runs once while the composable stays in composition; backInit is only
    // remembered, so it starts false again after re-entry.
    LaunchedEffect(Unit) {
        if (!backInit) {
            val delayTime =
                TransitionConfig.curveStyle.speedMs.toLong()
            delay(delayTime)
            //初始化等动画结束在开始监听返回 来做更平滑的返回过渡
            backInit = true
        }
    }
    //返回过渡
    if (backProgressContent != null) {
        // Only the handler callback writes scale, so on this path the caller always receives 1.0.
        backProgressContent(scale)
    } else {
        // The reported value feeds Modifier.scale on the Scaffold below; a value of 0.9 would draw
        // the scaffold at 90% size.
        TransitionBackHandler(navHostController, backEnabled && backInit, {
            scale = it
        })
    }
    // Forces show on for the screen that sits under the top entry, even if it was hidden when it
    // was left.
    LaunchedEffect(isCurrentEntry) {
        if (isCurrentEntry) {
            show = true
        }
    }

    //背景
    Surface(color = if (containerColor == null) MaterialTheme.colorScheme.surface else containerColor) {
        //加入默认过渡过渡|过渡背景
        Scaffold(
            modifier = modifier.scale(scale),
            topBar = topBar,
            bottomBar = { AnimatedVisibility(show, enter = fadeIn(), exit = fadeOut(tween(0, 0))) { bottomBar() } },
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = if (TransitionConfig.transplantBackground) Color.Transparent else if (containerColor == null) MaterialTheme.colorScheme.surface else containerColor,
            content = {
                AnimatedVisibility(
                    show,
                    enter = TransitionConfig.enterShowTransition,
                    exit = fadeOut(tween(0, 0))
                ) {
                    content(it)
                }
            },


            )
    }


}

/**
 * 等待动画结束
 */
suspend fun SharedTransitionScope.awaitTransition() {
    // snapshotFlow emits the current value first, so this returns immediately if no transition is
    // active.
    snapshotFlow { isTransitionActive }.filter { !it }.first()
}

/**
 * 还原过渡
 */
private fun restoreTransition() {
    // This is a one-way switch: once firstUse is false, nothing here sets it back to true.
    if (TransitionConfig.firstUse) {
        TransitionConfig.firstUse = false
    }
}
