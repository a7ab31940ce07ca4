/*
 * Holds one composable lambda that draws the filled forward-arrow icon, so every caller shares
 * that single instance.
 */
package com.taltato.schedule.ui.screen.news.department

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsSchoolsUIKt {
    internal val forwardArrowIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowForward, "") }
}
