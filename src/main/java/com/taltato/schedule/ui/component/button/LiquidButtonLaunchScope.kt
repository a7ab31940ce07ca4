/*
 * Starts a press by launching two child coroutines in the receiver scope. One springs progress to
 * 1 and the other snaps the offset to zero, so neither waits for the other.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the press progress animation and the offset reset side by side
internal suspend fun CoroutineScope.LiquidButtonLaunchScope(
    progressAnimation: Animatable<Float, AnimationVector1D>,
    progressAnimationSpec: SpringSpec<Float>,
    offsetAnimation: Animatable<Offset, AnimationVector2D>
) {
    // launch returns at once, so this function ends before the spring finishes, and cancelling the
    // receiver scope stops the spring.
    launch {
        progressAnimation.animateTo(
            targetValue = 1f,
            animationSpec = progressAnimationSpec
        )
    }
    launch {
        // Snapping clears any drag displacement right away and cancels an offset spring that is
        // still running.
        offsetAnimation.snapTo(Offset.Zero)
    }
}
