/*
 * Draws a flat extended floating action button that takes the timetable back to the current week
 * and shows the current week number as its label. The class implements a composable function type,
 * so an instance can be passed wherever content taking an AnimatedVisibilityScope is expected.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.screen.home.calendar.common.TimeTableWeekSwap

// ===== FAB：回到当前周 + 周数 =====
internal class BackToCurrentWeekButton(
    private val weekSwap: TimeTableWeekSwap,
    private val currentWeekState: MutableLongState
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // A default elevation of zero keeps the button flat.
        val elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 0.dp
        )
        // Keyed on weekSwap, so recompositions reuse the same click lambda until a different
        // weekSwap is passed in.
        val onClick = remember(weekSwap) { { weekSwap.backToCurrentWeek() } }
        ExtendedFloatingActionButton(
            onClick = onClick,
            elevation = elevation,
            content = { CurrentWeekLabel(currentWeekState)(this) }
        )
    }
}
