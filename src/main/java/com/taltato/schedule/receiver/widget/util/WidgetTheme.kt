/*
 * Wraps widget content in GlanceTheme so GlanceTheme.colors lookups resolve inside it.
 */
package com.taltato.schedule.receiver.widget.util

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

@Composable
fun WidgetTheme(
    content: @Composable () -> Unit,
) {
    GlanceTheme(content = content)
}
