/*
 * Builds top app bar colors whose container stays transparent both at rest and when scrolled, so
 * the bar gains no fill on scroll. Titles use the theme's primary color, and navigation, action
 * and subtitle colors are Color.Unspecified.
 */
package com.talvevo.common.ui.style.color

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun topBarTransplantColor():TopAppBarColors{
    return TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        navigationIconContentColor = Color.Unspecified,
        titleContentColor = MaterialTheme.colorScheme.primary,
        scrolledContainerColor = Color.Transparent,
        actionIconContentColor = Color.Unspecified,
        subtitleContentColor = Color.Unspecified
    )
}
