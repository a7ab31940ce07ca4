/*
 * Provides a fixed-height spacer for leaving room near the navigation bar.
 */
package com.taltato.schedule.ui.style.padding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.APP_HORIZONTAL_DP

/**
 * Four thirds of APP_HORIZONTAL_DP, because it divides first and then multiplies, so 12.dp would
 * give 12 / 3 * 4 = 16.dp.
 */
val navigationBarHeightPadding = (APP_HORIZONTAL_DP / 3 * 4)


@Composable
fun NavigationBarSpacer() {
    Spacer(modifier = Modifier.height(navigationBarHeightPadding))
}
