/*
 * Animates an indicator's offset to the start stored in ItemGeometry for an item index, using a
 * tween with FastOutSlowInEasing.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateIndicatorToStart(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    target: Int,
    indicatorAnimationDurationMillis: Int
) {
    // Suspends until the offset reaches starts[target] or the animation is cancelled. An
    // out-of-range target fails at the array read.
    indicatorOffset.animateTo(
        targetValue = geometry.starts[target],
        animationSpec = tween(
            durationMillis = indicatorAnimationDurationMillis,
            easing = FastOutSlowInEasing
        )
    )
}
