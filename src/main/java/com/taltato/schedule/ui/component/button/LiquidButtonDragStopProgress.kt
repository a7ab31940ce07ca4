/*
 * Springs a press progress value back to 0 with the given spec, suspending until it ends or is
 * cancelled.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

private suspend fun LiquidButtonDragStopProgress(
    progressAnimation: Animatable<Float, AnimationVector1D>,
    progressAnimationSpec: SpringSpec<Float>
) {
    // 0f is the resting end, the opposite of the 1f that LiquidButtonLaunchScope drives toward.
    progressAnimation.animateTo(
        targetValue = 0f,
        animationSpec = progressAnimationSpec
    )
}
