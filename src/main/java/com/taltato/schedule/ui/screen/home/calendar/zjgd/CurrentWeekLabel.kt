/*
 * Shows the current week number inside the back-to-current-week button and animates it whenever
 * the week changes. Reading currentWeekState.longValue during composition subscribes to that
 * state, so AnimatedContent gets each new value and swaps the old number for the new one.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember

// ===== 回到本周按钮内容：当前周次数字动画 =====
internal class CurrentWeekLabel(private val currentWeekState: MutableLongState) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Remembered without keys, so one transition spec is kept for the life of the composition.
        // The new number scales in while the old one scales out, both over 500 ms.
        val transitionSpec = remember<AnimatedContentTransitionScope<Long>.() -> ContentTransform> {
            {
                (scaleIn(animationSpec = tween(500))) togetherWith
                        (scaleOut(animationSpec = tween(500)))
            }
        }
        AnimatedContent(
            targetState = currentWeekState.longValue,
            transitionSpec = transitionSpec,
            label = "",
            content = { w ->
                Text(w.toString())
            }

        )
    }
}
