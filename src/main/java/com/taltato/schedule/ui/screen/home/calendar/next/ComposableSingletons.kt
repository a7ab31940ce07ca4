/*
 * Provides shared composable lambdas for the week switcher: back and forward arrow icons, and a
 * week label that AnimatedContent renders from an Int target state.
 */
package com.taltato.schedule.ui.screen.home.calendar.next

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each property is built once when the object initializes, so every caller shares one lambda
 * instance; weekLabel takes an Int, so week 3 shows as 第 3 周.
 */
object ComposableSingletons {
    /** 返回箭头 Icon */
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Add Button")
    }

    /** 周标签 AnimatedContent 内容 Text("第 $targetState 周") */
    internal val weekLabel: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text("第 $it 周")
    }

    /** 前进箭头 Icon */
    internal val forwardArrowIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowForward, contentDescription = "Add Button")
    }
}
