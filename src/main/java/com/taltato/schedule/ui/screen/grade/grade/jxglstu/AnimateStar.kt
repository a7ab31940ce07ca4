/*
 * Pops one star: its Animatable at index scales to 1.15, then back to 1.0, each step 200 ms with
 * FastOutSlowInEasing.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun animateStar(
    starScales: List<Animatable<Float, AnimationVector1D>>,
    index: Int
) {
    starScales.get(index).animateTo(
        1.15f,
        tween(200, easing = FastOutSlowInEasing)
    )
    // Starts only once the first animateTo has finished, because each call suspends until its
    // animation ends.
    starScales.get(index).animateTo(
        1.0f,
        tween(200, easing = FastOutSlowInEasing)
    )
}
