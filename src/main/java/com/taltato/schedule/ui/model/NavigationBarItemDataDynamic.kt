package com.taltato.schedule.ui.model

import androidx.compose.runtime.Composable

/** A bottom-bar item whose icon and badge are composables, e.g. an animated vector icon. */
data class NavigationBarItemDataDynamic(
    val route: String,
    val label: String,
    val icon: @Composable () -> Unit,
    val badge: @Composable () -> Unit = {}
)
