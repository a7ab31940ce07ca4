package com.taltato.schedule.ui.style.color

import androidx.compose.material3.CardColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable

@Composable
fun CardForListColor(): CardColors {
    // The card takes the list item container color in all four slots, so it matches list rows
    // whether enabled or disabled.
    return CardColors(
        ListItemDefaults.containerColor,
        ListItemDefaults.containerColor,
        ListItemDefaults.containerColor,
        ListItemDefaults.containerColor,
    )
}
