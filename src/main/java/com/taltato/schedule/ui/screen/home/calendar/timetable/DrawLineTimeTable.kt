/*
 * Draws the vertical day separators behind the content, spaced evenly by the column count.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.material3.MaterialTheme

/** Draws the borders between the [columnCount] day columns (fractional while the count animates). */
@Composable
fun Modifier.drawLineTimeTable(columnCount: Float): Modifier {
    val color = MaterialTheme.colorScheme.outlineVariant
    return drawBehind {
        // E.g. width 700 with 7 columns draws lines at 100 through 600; x < width leaves out the
        // right edge, and 5.5 columns leaves a half-width last column.
        val columnWidth = size.width / columnCount
        var x = columnWidth
        while (x < size.width) {
            drawLine(color, Offset(x, 0f), Offset(x, size.height), strokeWidth = 1f)
            x += columnWidth
        }
    }
}
