/*
 * Both modifiers swallow pointer input. touchEvent consumes every change in one chosen pass for as
 * long as it is attached. disableTouchEvent consumes each whole down-to-up gesture and reports
 * only gestures that end in an up.
 */
package com.zaldevan.common.modifier

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * 拦截触摸：slot1 在子组件之前（Initial 阶段）消费事件，slot2 在子组件之后（Final 阶段）消费事件
 */
fun Modifier.touchEvent(disableSlot1: Boolean, disableSlot2: Boolean): Modifier = this.pointerInput(disableSlot1, disableSlot2) {
    // With both slots disabled, the block returns without a handler. pointerInput restarts the
    // block whenever either flag changes.
    if (disableSlot1 && disableSlot2) return@pointerInput
    awaitPointerEventScope {
        while (true) {
            // With slot1 on, events are consumed in the Initial pass, before the children see
            // them. With only slot2 on, they are consumed in the Final pass, after the children.
            // Both on acts like slot1 alone.
            val event = awaitPointerEvent(if (!disableSlot1) PointerEventPass.Initial else PointerEventPass.Final)
            event.changes.forEach { it.consume() }
        }
    }
}

/**
 * 拦截所有触摸，一次完整点击后调用 onClick
 */
fun Modifier.disableTouchEvent(onClick: () -> Unit = {}): Modifier = this.pointerInput(onClick) {
    awaitEachGesture {
        awaitFirstDown(pass = PointerEventPass.Initial).consume()
        // A null result means the gesture was cancelled, so no click is reported for it.
        val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
        if (up != null) {
            up.consume()
            onClick()
        }
    }
}
