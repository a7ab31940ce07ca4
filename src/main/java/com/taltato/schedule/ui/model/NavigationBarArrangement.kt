package com.taltato.schedule.ui.model

import androidx.compose.ui.unit.Dp

/**
 * How the items of a floating navigation bar are laid out: whether labels show under the icons,
 * the space above the items and the gap between two items.
 */
data class NavigationBarArrangement(
    val labelVisible: Boolean,
    val topPadding: Dp,
    val centerPadding: Dp
)
