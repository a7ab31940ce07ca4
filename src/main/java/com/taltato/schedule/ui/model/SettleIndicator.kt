/*
 * Moves the indicator onto the selected item once geometry is available and no drag is in
 * progress. It records the selected index as dragProgress, then either animates offset and width
 * together or jumps straight to them when the width is still 0.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

internal suspend fun settleIndicator(
    geometry: ItemGeometry,
    selectedIndex: Int,
    indicatorWidth: Animatable<Float, AnimationVector1D>,
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    indicatorDragging: MutableState<Boolean>,
    dragProgress: MutableFloatState,
    indicatorAnimationDurationMillis: Int
) {
    // Returns without changes until the geometry reports ready, so no positions are read early.
    if (!geometry.isReady()) {
        return
    }
    // While a drag is active, the drag owns the indicator, so settling is skipped.
    if (indicatorDragging.value) {
        return
    }
    // An index outside starts is ignored; for example, index 3 with three starts does nothing.
    if (selectedIndex !in geometry.starts.indices) {
        return
    }

    val targetLeft = geometry.starts[selectedIndex]
    val targetWidth = geometry.widths[selectedIndex]
    // Sets the drag position to the settled item, e.g. index 2 gives 2.0f.
    dragProgress.floatValue = selectedIndex.toFloat()

    // A width of 0 counts as not yet shown, so the indicator is placed instantly instead of
    // growing from nothing.
    val shouldAnimate = indicatorWidth.value != 0f
    if (shouldAnimate) {
        // coroutineScope waits for both launched animations, so settleIndicator returns only after
        // offset and width finish or are cancelled.
        coroutineScope {
            launchIndicatorAnimations(
                indicatorOffset = indicatorOffset,
                targetLeft = targetLeft,
                indicatorAnimationDurationMillis = indicatorAnimationDurationMillis,
                indicatorWidth = indicatorWidth,
                targetWidth = targetWidth
            )
        }
    } else {
        indicatorOffset.snapTo(targetLeft)
        indicatorWidth.snapTo(targetWidth)
    }
}
