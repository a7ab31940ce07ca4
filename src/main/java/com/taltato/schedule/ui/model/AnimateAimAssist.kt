/*
 * Slides the indicator's offset to the left edge of the given frame with an eased tween,
 * suspending while the animation runs.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun animateAimAssist(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    frame: IndicatorFrame,
    aimAssistAnimationDurationMillis: Int
){
    // With no delay the slide starts at once, and FastOutSlowInEasing moves quickly at first and
    // then settles gently on frame.left.
    indicatorOffset.animateTo(
        frame.left,
        tween(
            durationMillis = aimAssistAnimationDurationMillis,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        )
    )
}
