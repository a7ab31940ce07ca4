package com.taltato.schedule.ui.model

import androidx.compose.runtime.Composable

/**
 * One item of the floating navigation bar. [selected] and [onClick] are filled in when the item is
 * placed in a bar (see NavigationBarScope.NavigationBarItem); the item list alone carries neither.
 */
data class NewNavigationBarItemData(
    val icon: NavigationBarIcon,
    val iconType: IconType = IconType.STATIC,
    val label: String,
    val badge: @Composable () -> Unit = {},
    val route: String,
    val selected: Boolean = false,
    val onClick: () -> Unit = {}
)
