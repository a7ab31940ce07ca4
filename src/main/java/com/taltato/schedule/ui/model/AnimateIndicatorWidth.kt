/*
 * Animates an indicator's width toward a target with a FastOutSlowInEasing tween. The target is
 * either a value passed in directly or the entry in ItemGeometry.widths for an item index,
 * mirroring the offset helpers.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateIndicatorWidth(
    indicatorWidth: Animatable<Float, AnimationVector1D>,
    targetWidth: Float,
    indicatorAnimationDurationMillis: Int
) {
    indicatorWidth.animateTo(
        targetValue = targetWidth,
        animationSpec = tween(
            durationMillis = indicatorAnimationDurationMillis,
            easing = FastOutSlowInEasing
        )
    )
}

/**
 * Index-based form: target must be a valid index into geometry.widths. A zero delay keeps width
 * changes starting together with offset animations of the same duration.
 */
suspend fun animateIndicatorWidth(
    indicatorWidth: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    target: Int,
    indicatorAnimationDurationMillis: Int
){
    indicatorWidth.animateTo(
        geometry.widths[target],
        tween(
            durationMillis = indicatorAnimationDurationMillis,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        )
    )
}
