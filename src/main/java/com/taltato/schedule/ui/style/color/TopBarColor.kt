/*
 * Builds top app bar colors whose container stays transparent even when content scrolls beneath
 * it, with titles drawn in the theme's primary color.
 */
package com.taltato.schedule.ui.style.color

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun topBarTransplantColor(): TopAppBarColors {
    return TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent,
        titleContentColor = MaterialTheme.colorScheme.primary,
    )

}
