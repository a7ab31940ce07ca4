/*
 * Animates an indicator's width to the width stored in ItemGeometry for an item index, using a
 * tween with FastOutSlowInEasing.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateIndicatorToWidth(
    indicatorWidth: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    target: Int,
    indicatorAnimationDurationMillis: Int
) {
    // target must index into geometry.widths; the call suspends until the width settles or is
    // cancelled.
    indicatorWidth.animateTo(
        targetValue = geometry.widths[target],
        animationSpec = tween(
            durationMillis = indicatorAnimationDurationMillis,
            easing = FastOutSlowInEasing
        )
    )
}
