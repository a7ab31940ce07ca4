/*
 * Turns a predictive back gesture into a scale value for the current screen, and pops the
 * navigation stack once the gesture completes. One overload reports each value through a callback;
 * the other drives an Animatable. A completed gesture sets scale to 0 before popping, and a
 * cancelled one restores it to 1.
 */
package com.talvevo.transition.util

import androidx.activity.BackEventCompat
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

/**
 * Maximum shrink, reached at full progress: 1 - 1 * 0.075 = 0.925, while progress 0.5 gives
 * 0.9625.
 */
private const val targetScale = 0.075f
@Composable
fun TransitionPredictiveBackHandler(navController: NavHostController,onScale:(Float)->Unit) {
    // The handler is enabled only while allRouteStack returns more than one entry.
    PredictiveBackHandler(allRouteStack(navController).size>1) { backEvent: Flow<BackEventCompat> ->
        try {
            // 手势取消时，这里不会继续执行！
            backEvent.collect { progress ->
                val scale = 1 - (progress.progress * targetScale)
                onScale(scale)
            }
            onScale(0f)
            navController.popBackStack()
        } catch (e: CancellationException) {
            // 取消手势的动画，大小恢复
            onScale(1f)
        }
    }
}
@Composable
fun TransitionPredictiveBackHandler(navController: NavHostController,scale: Animatable<Float, AnimationVector1D>) {
    PredictiveBackHandler(allRouteStack(navController).size>1) { backEvent: Flow<BackEventCompat> ->
        try {
            // 手势取消时，这里不会继续执行！
            backEvent.collect { progress ->
                val value = 1 - (progress.progress * targetScale)
                scale.snapTo(value)
            }
            scale.snapTo(0f)
            navController.popBackStack()
        } catch (e: CancellationException) {
            // 取消手势的动画，大小恢复
            withContext(NonCancellable) { scale.animateTo(1f) }
        }
    }
}
