/*
 * Renders a centered placeholder text in the Glance theme's outline color for when no course is
 * upcoming; tapping it runs OpenMainWithFlagsAction as a callback.
 */
package com.taltato.schedule.receiver.widget.focus

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

@Composable
fun NoCourseText() {
    Text(
        text = "近期无课程",
        modifier = GlanceModifier.clickable(actionRunCallback<OpenMainWithFlagsAction>(actionParametersOf())),
        style = TextStyle(
            color = GlanceTheme.colors.outline,
            textAlign = TextAlign.Center
        )
    )
}
