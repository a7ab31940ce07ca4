/*
 * Draws each entry of the floating controller's stack as a full-screen layer, from bottom to top,
 * each with a backdrop box and an animated window. Each entry keeps its own transition state,
 * which is registered with the controller under the entry's id while that entry is composed. Only
 * the top entry's backdrop pops the stack on touch, while windows below the top also pop on touch
 * and are faded by the background mask.
 */
package com.talvevo.floating.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.zaldevan.common.modifier.disableTouchEvent
import com.talvevo.container.util.localSharedRegistrySafely
import com.talvevo.floating.model.anim.ForegroundEffect
import com.talvevo.floating.util.localFloatingController

@Composable
fun FloatingOverlay() {
    val controller = localFloatingController.current
    val stack = controller.stack
    val registry = localSharedRegistrySafely.current

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        stack.forEachIndexed { index, entry ->
            key(entry.id) {
                // Recomputed on every recomposition, so with three entries only index 2 counts as
                // top.
                val isTop = index == stack.lastIndex
                val visibleState = remember {
                    // Starts hidden and targets visible, so the window plays its enter transition
                    // when it is first composed.
                    MutableTransitionState(false).apply { targetState = true }
                }
                DisposableEffect(entry.id) {
                    controller.registerVisibleState(entry.id, visibleState)
                    onDispose { controller.unregisterVisibleState(entry.id) }
                }
                // Full-size backdrop behind each window; only the top one pops on touch
                Box(
                    Modifier
                        .fillMaxSize()
                        .let { if (isTop) it.disableTouchEvent { controller.pop() } else it }
                )
                // Keyed on the running flag, so the effect is rebuilt when it changes; a null
                // registry falls back to the window's own animation.
                val effect = remember(registry?.isRunning()) {
                    if (registry?.isRunning() == true) ForegroundEffect(
                        fadeIn(registry.pushAnimation),
                        fadeOut(registry.popAnimation)
                    )
                    else entry.window.animation
                }
                val enter = effect.enter
                val exit = effect.exit
                // Lower windows fade with the mask, so a mask of 0.3 gives alpha 0.7.
                val modifier = if (isTop) Modifier else Modifier
                    .disableTouchEvent { controller.pop() }
                    .graphicsLayer(
                        alpha = 1 - controller.backgroundEffect.pageEffect.mask
                    )
                AnimatedVisibility(
                    visibleState = visibleState,
                    modifier = modifier,
                    enter = enter,
                    exit = exit
                ) {
                    entry.window.Layer()
                }
            }
        }
    }
}
