/*
 * Starts the indicator's offset and width animations toward the target item as two sibling
 * coroutines in the receiver scope. Both use the same duration, and this function returns without
 * waiting for either.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.animateIndicatorAndWidth(
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    geometry: ItemGeometry,
    target: Int,
    indicatorAnimationDurationMillis: Int,
    indicatorWidth: Animatable<Float, AnimationVector1D>
){
    // Separate launches let the move and the width change run side by side; calling the two
    // suspending functions in sequence would animate one after the other.
    launch {
        animateIndicatorOffset(
            indicatorOffset,
            geometry,
            target,
            indicatorAnimationDurationMillis
        )
    }
    launch {
        animateIndicatorWidth(
            indicatorWidth,
            geometry,
            target,
            indicatorAnimationDurationMillis
        )
    }
}
