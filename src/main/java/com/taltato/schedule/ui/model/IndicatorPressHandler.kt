/*
 * Tracks each press on the capsule. On the first down it stores the press position in track
 * coordinates and sets indicatorPressed, then waits until every pointer lifts before clearing
 * both. IndicatorDragHandler reads the stored position when a drag starts and treats NaN as no
 * press.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 胶囊按下跟踪：记录按下位置并跟踪 pressed 状态。
 */
class IndicatorPressHandler(
    private val indicatorOffset: Animatable<Float, AnimationVector1D>,
    private val indicatorDownPositionInTrack: MutableFloatState,
    private val indicatorPressed: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // Passing requireUnconsumed = false records the press even when another handler has
            // already consumed the down.
            val down = awaitFirstDown(requireUnconsumed = false)
            // The down position is local to the capsule, so adding the current offset converts it
            // to the track: an offset of 120 plus x 30 gives 150.
            indicatorDownPositionInTrack.floatValue =
                indicatorOffset.value + down.position.x
            indicatorPressed.value = true
            var event = awaitPointerEvent()
            // The loop waits while any pointer is still down, so extra fingers keep the pressed
            // state alive.
            while (event.changes.any { change -> change.pressed }) {
                event = awaitPointerEvent()
            }
            indicatorPressed.value = false
            // NaN marks that no press is active.
            indicatorDownPositionInTrack.floatValue = Float.NaN
        }
    }
}
