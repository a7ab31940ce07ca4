/*
 * Springs a drag offset back to the origin with the given spring spec, suspending until it settles
 * or is cancelled.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

private suspend fun LiquidButtonDragStopOffset(
    offsetAnimation: Animatable<Offset, AnimationVector2D>,
    offsetAnimationSpec: SpringSpec<Offset>
) {
    // Targeting Offset.Zero undoes every snap made while dragging, however far they added up.
    offsetAnimation.animateTo(
        targetValue = Offset.Zero,
        animationSpec = offsetAnimationSpec
    )
}
