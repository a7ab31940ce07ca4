/*
 * Draws a flat floating action button labelled "<" that moves the timetable back one week through
 * the shared TimeTableWeekSwap. It can be passed as composable content taking an
 * AnimatedVisibilityScope.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.screen.home.calendar.common.TimeTableWeekSwap

// ===== FAB：上一周 =====
internal class WeekSwapButton(private val weekSwap: TimeTableWeekSwap) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // A default elevation of zero keeps this button as flat as the back-to-current-week
        // button.
        val elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 0.dp
        )
        // Keyed on weekSwap, so recompositions reuse the same click lambda.
        val onClick = remember(weekSwap) { { weekSwap.previousWeek() } }
        FloatingActionButton(
            onClick = onClick,
            elevation = elevation,
            content = { Text("<") }
        )
    }
}
