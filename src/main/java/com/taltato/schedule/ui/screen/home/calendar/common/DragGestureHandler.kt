/*
 * Turns a drag gesture into week navigation plus a visual nudge. Each drag step adds its
 * horizontal amount to the shared totalDragX and launches clampDragOffset on the offset. On
 * release, the running total picks the previous or next week, is reset to zero, and
 * settleDragOffset springs the offset back.
 */
package com.taltato.schedule.ui.screen.home.calendar.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.handleWeekDrag(
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    scope: CoroutineScope,
    totalDragX: MutableFloatState,
    offset: Animatable<Offset, AnimationVector2D>
) {
    // Example: a drag totalling +25 px calls onPrevious, -25 px calls onNext, and anything from
    // -10 to 10 changes no week.
    detectDragGestures(
        onDragEnd = {
            // A horizontal drag of more than 10 px switches the week
            if (totalDragX.floatValue > 10f) onPrevious()
            else if (totalDragX.floatValue < -10f) onNext()
            totalDragX.floatValue = 0f
            scope.launch { settleDragOffset(offset) }
        },
        onDrag = { change: PointerInputChange, dragAmount: Offset ->
            change.consume()
            totalDragX.floatValue += dragAmount.x
            scope.launch { clampDragOffset(offset, dragAmount.x, dragAmount.y) }
        }
    )
}
