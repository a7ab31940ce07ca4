package com.taltato.schedule.ui.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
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

    /** The corner and colour of a lesson's card. */
    val containerCorner: Shape = RoundedCornerShape(8.dp)
    val containerColor: Color
        @Composable get() = MaterialTheme.colorScheme.primaryContainer
}
