/*
 * Wraps the week-dependent content in AnimatedContent keyed on the current value of weeksState, so
 * every change of week animates the old content out and the new content in.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun SaveCourseAnimatedContent(
    rowScope: RowScope,
    weeksState: MutableState<Long>,
    content: @Composable AnimatedContentScope.(targetState: Long) -> Unit,
) {
    // The content lambda receives the target week as its argument.
    AnimatedContent(
        targetState = weeksState.value,
        transitionSpec = SaveCourseTransitionSpec,
        label = "",
        content = content,
    )
}
