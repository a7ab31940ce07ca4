/*
 * Derives a fixed gap height from APP_HORIZONTAL_DP and offers a composable that emits blank space
 * of that height.
 */
package com.talvevo.common.ui.style.padding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * Four thirds of APP_HORIZONTAL_DP, computed once when the file is loaded.
 */
val navigationBarHeightPadding: Dp = (APP_HORIZONTAL_DP / 3) * 4

@Composable
fun NavigationBarSpacer() {
    Spacer(Modifier.height(navigationBarHeightPadding))
}
