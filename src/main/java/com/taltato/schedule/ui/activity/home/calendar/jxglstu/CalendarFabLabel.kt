/*
 * Shows the current week number as text, animating each change of bianhuaweeks by scaling the old
 * label out to zero while the new one scales in from zero.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
operator fun RowScope.invoke(bianhuaweeks: MutableState<Long>) {
    // The remembered transition runs both scale animations together over 500 ms and is reused
    // across recompositions.
    AnimatedContent(
        targetState = bianhuaweeks.value,
        transitionSpec = remember {
            {
                (scaleIn(animationSpec = tween(500),initialScale = 0f
                ) with
                        scaleOut(animationSpec = tween(500), targetScale = 0f))
            }
        },
        label = ""
    ) { target ->
        Text(text = "当前第${target}周")
    }
}
