/*
 * Shifts a drag offset animation by one drag delta at once, with no spring.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

internal suspend fun LiquidButtonDragSnap(
    offsetAnimation: Animatable<Offset, AnimationVector2D>,
    dragAmount: Offset
) {
    // Adds the delta to the current value, so (10, 5) plus (3, -2) snaps to (13, 3).
    offsetAnimation.snapTo(offsetAnimation.value + dragAmount)
}
