/*
 * Keeps the next-term calendar's composable lambdas in one object, so each is built once and
 * reused by every caller.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu.next

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared composable lambdas of the next-term calendar: week title and week navigation icons
internal object ComposableSingletonsNextCalendarKt {
    /**
     * Usable as AnimatedContent content; the Long target week is placed between two fixed escaped
     * characters.
     */
    val activeWeekTemplate: @Composable AnimatedContentScope.(Long)->Unit = { week ->
        Text("\u7b2c $week \u5468")
    }

    val backIcon: @Composable ()->Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Add Button")
    }

    /**
     * Uses the same content description text as backIcon.
     */
    val forwardIcon: @Composable ()->Unit = {
        Icon(Icons.Filled.ArrowForward, contentDescription = "Add Button")
    }
}
