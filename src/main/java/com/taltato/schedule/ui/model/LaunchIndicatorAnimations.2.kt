package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Works like animateIndicatorAndWidth. Offset and width launch separately so neither waits for the
 * other, and this returns before either finishes.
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
