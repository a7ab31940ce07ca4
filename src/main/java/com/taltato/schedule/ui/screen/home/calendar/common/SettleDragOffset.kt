/*
 * Springs the drag offset back to zero with damping ratio 0.5 and stiffness 200, so it overshoots
 * slightly before resting.
 */
package com.taltato.schedule.ui.screen.home.calendar.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

internal suspend fun settleDragOffset(offset: Animatable<Offset, AnimationVector2D>) {
    offset.animateTo(Offset.Zero, spring(0.5f, 200f))
}
