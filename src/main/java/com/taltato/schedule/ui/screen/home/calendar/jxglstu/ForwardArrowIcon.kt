/*
 * Supplies a composable that draws Material's filled forward-arrow icon for reuse in composable
 * slots.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Held as a lambda value so callers can pass it directly as a slot argument.
 */
internal val forwardArrowIcon : @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "Add Button"
    )
}
