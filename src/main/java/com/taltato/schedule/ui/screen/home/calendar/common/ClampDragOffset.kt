package com.taltato.schedule.ui.screen.home.calendar.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

// Follows the drag at half its distance, kept within ±50 on each axis
internal suspend fun clampDragOffset(offset: Animatable<Offset, AnimationVector2D>, dx: Float, dy: Float) {
    // Example: at x = 45, a drag of dx = 20 adds 10, which gives 55 and is clamped to 50.
    offset.snapTo(
        Offset((offset.value.x + dx / 2f).coerceIn(-50f, 50f), (offset.value.y + dy / 2f).coerceIn(-50f, 50f))
    )
}
