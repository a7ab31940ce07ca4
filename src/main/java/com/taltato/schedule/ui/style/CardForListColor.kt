/*
 * Builds card colors from list item defaults, reusing the enabled colors for the disabled state so
 * disabling changes nothing.
 */
package com.taltato.schedule.ui.style

import androidx.compose.material3.CardColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable

@Composable
fun CardForListColor() = CardColors(
    containerColor = ListItemDefaults.containerColor,
    contentColor = ListItemDefaults.contentColor,
    disabledContainerColor = ListItemDefaults.containerColor,
    disabledContentColor = ListItemDefaults.contentColor
)
