/*
 * Moves a navigation bar indicator to a target frame, either tweening its offset and width side by
 * side or jumping straight there.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 根据目标 tab 坐标快照决定指示器移动方式。
 *
 * 开启辅助动画时，位置与宽度并行做补间动画；否则直接 snapTo 到目标位置与宽度。
 */
private suspend fun snapOrAnimateIndicator(
    effectiveAimAssist: Boolean,
    indicatorOffset: Animatable<Float, AnimationVector1D>,
    frame: IndicatorFrame,
    indicatorWidth: Animatable<Float, AnimationVector1D>,
    aimAssistAnimationDurationMillis: Int
) {
    if (effectiveAimAssist) {
        // coroutineScope keeps the function suspended until both launched animations finish, so
        // callers resume only once the indicator has settled; cancelling the caller cancels both.
        coroutineScope {
            launch {
                animateAimAssist(indicatorOffset, frame, aimAssistAnimationDurationMillis)
            }
            launch {
                indicatorWidth.animateTo(
                    targetValue = frame.width,
                    animationSpec = tween(
                        durationMillis = aimAssistAnimationDurationMillis,
                        easing = FastOutSlowInEasing
                    )
                )
            }
        }
    } else {
        // snapTo also stops any animation still running on each Animatable, so an earlier tween
        // cannot pull the indicator away afterwards.
        indicatorOffset.snapTo(frame.left)
        indicatorWidth.snapTo(frame.width)
    }
}
