/*
 * Keeps composable lambdas as single shared values, so the week header reuses the same back icon,
 * week label and forward icon instances instead of creating new lambdas at each call site.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
    /** Icon — 返回按钮 */
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Add Button")
    }

    /** Text("第 $it 周") */
    internal val weekLabel: @Composable AnimatedContentScope.(Long) -> Unit = { targetState ->
        Text("第 $targetState 周")
    }

    /**
     * Reuses the forwardArrowIcon lambda rather than building its own.
     */
    internal val forwardIcon: @Composable () -> Unit = forwardArrowIcon
}
