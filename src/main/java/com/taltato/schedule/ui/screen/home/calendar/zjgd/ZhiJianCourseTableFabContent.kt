/*
 * Builds the content lambda for an animated floating action button on the ZhiJian course table. A
 * click calls nextWeek on the given week swapper. Elevation is set to zero so the button sits
 * flat.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Flat floating button that moves the course table to the next week.
internal fun zhiJianCourseTableFabContent(
    weekSwap: ZhiJianCourseTableWeekSwap,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    FloatingActionButton(
        onClick = {
            weekSwap.nextWeek()
        },
        elevation = FloatingActionButtonDefaults.elevation(0.dp),
    ) {
        // The icon has no content description, so screen readers get no label for it.
        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
    }
}
