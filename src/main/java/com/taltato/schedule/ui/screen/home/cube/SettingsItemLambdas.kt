/*
 * Holds the parts of four settings rows as top-level composable values: slot 1 is the leading
 * icon, slot 2 the title, and slot 3 the trailing arrow. Top-level vals are created once, not on
 * each recomposition, and every row's third slot is the same arrow value.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lan
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Leading icon, title and trailing arrow of the four rows of the settings list (Settings*Item).
private val arrow: @Composable () -> Unit = { Icon(Icons.Default.ChevronRight, null) }

/**
 * Appearance row: palette icon and the title "外观".
 */
internal val settingsAppearanceItemLambda1: @Composable () -> Unit = { Icon(Icons.Default.Palette, null) }
internal val settingsAppearanceItemLambda2: @Composable () -> Unit = { Text("外观") }
/**
 * The same arrow lambda as every other row's trailing slot.
 */
internal val settingsAppearanceItemLambda3 = arrow

/**
 * Configuration row: tune icon and the title "配置".
 */
internal val settingsConfigurationItemLambda1: @Composable () -> Unit = { Icon(Icons.Default.Tune, null) }
internal val settingsConfigurationItemLambda2: @Composable () -> Unit = { Text("配置") }
internal val settingsConfigurationItemLambda3 = arrow

/**
 * Network row: lan icon and the title "网络".
 */
internal val settingsNetworkItemLambda1: @Composable () -> Unit = { Icon(Icons.Default.Lan, null) }
internal val settingsNetworkItemLambda2: @Composable () -> Unit = { Text("网络") }
internal val settingsNetworkItemLambda3 = arrow

/**
 * About row: info icon and the title "关于".
 */
internal val settingsAboutItemLambda1: @Composable () -> Unit = { Icon(Icons.Default.Info, null) }
internal val settingsAboutItemLambda2: @Composable () -> Unit = { Text("关于") }
internal val settingsAboutItemLambda3 = arrow
