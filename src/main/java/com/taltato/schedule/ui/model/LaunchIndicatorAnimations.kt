/*
 * Starts the indicator's offset and width animations as two sibling coroutines in the receiving
 * scope, so both move in parallel over the same duration. One overload takes explicit target
 * values and the other looks targets up by index in ItemGeometry. Neither waits for the
 * animations, so callers that need completion must wait on the scope.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchIndicatorAnimations(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    targetLeft: Float,
    indicatorAnimationDurationMillis: Int,
    indicatorWidth: Animatable<Float, AnimationVector1D>,
    targetWidth: Float
) {
    // Offset and width run in separate children, so neither waits for the other and both end
    // together when durations match.
    launch {
        animateIndicatorOffset(
            indicatorOffset = indicatorOffset,
            targetLeft = targetLeft,
            indicatorAnimationDurationMillis = indicatorAnimationDurationMillis
        )
    }
    launch {
        animateIndicatorWidth(
            indicatorWidth = indicatorWidth,
            targetWidth = targetWidth,
            indicatorAnimationDurationMillis = indicatorAnimationDurationMillis
        )
    }
}

/**
 * Index-based form: both helpers read geometry.starts[target] and geometry.widths[target], so
 * target must be valid for both arrays.
 */
fun CoroutineScope.launchIndicatorAnimations(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    target: Int,
    indicatorAnimationDurationMillis: Int,
    indicatorWidth: Animatable<Float, AnimationVector1D>
) {
    launch {
        animateIndicatorOffset(
            indicatorOffset,
            geometry,
            target,
            indicatorAnimationDurationMillis
        )
    }
    launch {
        animateIndicatorWidth(
            indicatorWidth,
            geometry,
            target,
            indicatorAnimationDurationMillis
        )
    }
}
