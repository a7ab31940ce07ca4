/*
 * Builds a suspend pointer-input handler that reacts to the first down of each gesture.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Animates the offset towards every new press position.
fun GestureLoop(offset: Animatable<Offset, AnimationVector2D>): suspend PointerInputScope.() -> Unit = {
    coroutineScope {
        // Runs until the pointer-input coroutine is cancelled.
        while (true) {
            awaitPointerEventScope {
                val down = awaitFirstDown()
                // Launching in the outer scope lets the loop wait for the next press at once, and
                // a new animateTo cancels the running one, so the latest press wins.
                launch {
                    offset.animateTo(down.position)
                }
            }
        }
    }
}
