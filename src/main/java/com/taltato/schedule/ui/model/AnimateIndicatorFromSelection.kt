/*
 * Animates the indicator toward the currently selected index, running the work launched by
 * launchIndicatorAnimations inside its own scope.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlinx.coroutines.coroutineScope

suspend fun animateIndicatorFromSelection(
    selectedIndex: State<Int>,
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    indicatorAnimationDurationMillis: Int,
    indicatorWidth: Animatable<Float, AnimationVector1D>
) {
    // selectedIndex.value is read once here, so a later selection change does not redirect these
    // animations unless the function is called again.
    coroutineScope {
        launchIndicatorAnimations(
            indicatorOffset,
            geometry,
            selectedIndex.value,
            indicatorAnimationDurationMillis,
            indicatorWidth
        )
    }
}
