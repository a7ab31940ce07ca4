package com.taltato.schedule.ui.style.color

import androidx.compose.material3.CardColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable

@Composable
fun CardForListColor(): CardColors {
    // The card takes the list item container and content colors, so it matches list rows
    // whether enabled or disabled.
    return CardColors(
        ListItemDefaults.containerColor,
        ListItemDefaults.contentColor,
        ListItemDefaults.containerColor,
        ListItemDefaults.contentColor,
    )
}
