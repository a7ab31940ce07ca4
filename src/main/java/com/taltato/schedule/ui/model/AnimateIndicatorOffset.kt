/*
 * Moves an indicator's horizontal offset to a target position with a tween that uses
 * FastOutSlowInEasing. The target is either a value passed in directly or the start recorded in an
 * ItemGeometry for an item index.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateIndicatorOffset(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    targetLeft: Float,
    indicatorAnimationDurationMillis: Int
) {
    indicatorOffset.animateTo(
        targetValue = targetLeft,
        animationSpec = tween(
            durationMillis = indicatorAnimationDurationMillis,
            easing = FastOutSlowInEasing
        )
    )
}

/**
 * Reads geometry.starts[target] directly, so target must be a valid index into starts. The
 * explicit zero delay is the same as the tween default.
 */
suspend fun animateIndicatorOffset(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    target: Int,
    indicatorAnimationDurationMillis: Int
){
    // Starting this cancels any animateTo already running on the same Animatable, so the newest
    // target takes over from the current value.
    indicatorOffset.animateTo(
        geometry.starts[target],
        tween(
            durationMillis = indicatorAnimationDurationMillis,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        )
    )
}
