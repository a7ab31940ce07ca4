/*
 * Runs the indicator's offset and width animations toward the target item at the same time and
 * suspends until both have finished.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.coroutineScope

suspend fun animateIndicator(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    target: Int,
    indicatorAnimationDurationMillis: Int,
    indicatorWidth: Animatable<Float, AnimationVector1D>
){
    // coroutineScope waits for every coroutine launched inside it, so this call returns only after
    // both animations end, and a failure in one cancels the other.
    coroutineScope {
        animateIndicatorAndWidth(
            indicatorOffset,
            geometry,
            target,
            indicatorAnimationDurationMillis,
            indicatorWidth
        )
    }
}
