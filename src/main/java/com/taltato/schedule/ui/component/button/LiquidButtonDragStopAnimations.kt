/*
 * Returns a dragged button to rest by springing its progress back to 0 and its offset back to
 * Offset.Zero, each with its own spring spec.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the progress and offset animations concurrently in the given scope.
suspend fun CoroutineScope.animateDragStop(
    progressAnimation: Animatable<Float, AnimationVector1D>,
    progressAnimationSpec: SpringSpec<Float>,
    offsetAnimation: Animatable<Offset, AnimationVector2D>,
    offsetAnimationSpec: SpringSpec<Offset>
) {
    // Each launch returns at once, so this function does not wait for either spring to finish;
    // cancelling the receiver scope stops both.
    launch { progressAnimation.animateTo(0f, progressAnimationSpec) }
    launch { offsetAnimation.animateTo(Offset.Zero, offsetAnimationSpec) }
}
