/*
 * Draws one rounded card row for a Glance app widget: an optional square leading slot, a column of
 * up to three single-line texts, and an optional trailing slot. One textSize factor scales the
 * leading slot and every font size together, and one textDecoration applies to all text lines.
 */
package com.taltato.schedule.receiver.widget.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.taltato.schedule.receiver.widget.focus.widgetPadding

@Composable
fun WidgetCardListItem(
    textSize: Float = 1f,
    modifier: GlanceModifier = GlanceModifier,
    leadingContent: (@Composable () -> Unit)? = null,
    overlineText: String? = null,
    headlineText: String,
    textDecoration: TextDecoration? = null,
    supportingText: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    colors: ColorProvider = GlanceTheme.colors.primaryContainer,
) = Box(
    modifier = modifier
) {
    // The colors provider fills only this background; every text line uses onSurface whatever
    // colors is passed.
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .cornerRadius(12.dp)
            .background(colors)
            .padding(horizontal = 10.dp, vertical = widgetPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingContent != null) {
            // The leading slot is square and grows with textSize, e.g. 19 * 1.5 = 28.5 dp, so an
            // icon keeps its proportion to the scaled text.
            Box(
                modifier = GlanceModifier.size((19 * textSize).dp),
                contentAlignment = Alignment.Center
            ) { leadingContent() }
            Spacer(modifier = GlanceModifier.width(widgetPadding))
        }
        // defaultWeight gives the text column all width left over by the leading and trailing
        // parts, which pushes trailingContent to the right edge.
        Column(
            modifier = GlanceModifier
                .defaultWeight()
                .padding(end = widgetPadding)
        ) {
            // Overline, headline and supporting text use 9, 14.5 and 12 sp, each multiplied by
            // textSize, and maxLines = 1 keeps each to a single row.
            if (overlineText != null) Text(
                text = overlineText,
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    fontSize = (9.sp * textSize),
                    fontWeight = FontWeight.Medium,
                    textDecoration = textDecoration
                ),
                maxLines = 1
            )
            Text(
                text = headlineText,
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    fontSize = (14.5.sp * textSize),
                    fontWeight = FontWeight.Bold,
                    textDecoration = textDecoration
                ),
                maxLines = 1
            )
            if (supportingText != null) {
                Text(
                    text = supportingText,
                    style = TextStyle(
                        color = GlanceTheme.colors.onSurface,
                        fontSize = (12.sp * textSize),
                        fontWeight = FontWeight.Normal,
                        textDecoration = textDecoration
                    ),
                    maxLines = 1
                )
            }
        }
        // The 8 dp gap is added only with trailing content, so a card without it ends at the
        // column padding.
        if (trailingContent != null) {
            Spacer(modifier = GlanceModifier.width(8.dp))
            trailingContent()
        }
    }
}
