/*
 * Builds top app bar colors that stay transparent at rest and when scrolled, with the title in the
 * theme's primary color.
 */
package com.talvevo.uicommon.style.color

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun topBarTransplantColor(): TopAppBarColors {
    // Setting scrolledContainerColor too keeps the bar from filling in when content scrolls under
    // it.
    return TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent,
        titleContentColor = MaterialTheme.colorScheme.primary
    )
}
