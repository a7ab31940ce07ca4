package com.zaldevan.common.manager

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/**
 * Animation specs that follow the user's shared-container speed setting.
 */
object AnimationSpecManager {
    /** Length of a shared-container animation at 1x. */
    private const val SHARED_DURATION_MS = 500

    /** Speed multiple, 0.5x to 2x; 2x halves the length. */
    var sharedSpeed by mutableFloatStateOf(1f)

    /** The shared-container tween at the current speed: 500 ms at 1x, 250 ms at 2x. */
    val sharedTween: TweenSpec<Float>
        get() = tween((SHARED_DURATION_MS / sharedSpeed).toInt(), easing = FastOutSlowInEasing)
}
