package com.taltato.schedule.ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes of the week table: seven day columns with [showAll] (weekend shown), else five; the
 * narrower columns of the full week take smaller text and gaps.
 */
class CalendarStyle(showAll: Boolean) {
    val rowCount: Int = if (showAll) 7 else 5
    val textSize: TextUnit = if (showAll) 12.sp else 14.sp
    val everyPadding: Dp = if (showAll) 1.75f.dp else 2.5f.dp
}
