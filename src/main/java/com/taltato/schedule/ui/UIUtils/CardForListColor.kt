/*
 * Gives all four positional card color slots the list item container color, so cards styled with
 * it match list item backgrounds.
 */
package com.taltato.schedule.ui.UIUtils

import androidx.compose.material3.CardColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable

@Composable
fun CardForListColor(): CardColors = CardColors(
    ListItemDefaults.containerColor,
    ListItemDefaults.containerColor,
    ListItemDefaults.containerColor,
    ListItemDefaults.containerColor
)
