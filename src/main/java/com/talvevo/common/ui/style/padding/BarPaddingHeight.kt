/*
 * Converts the system bar insets into Dp with the current density, giving the bottom navigation
 * bar height and the top status bar height; both read composition locals, so call them only during
 * composition.
 */
package com.talvevo.common.ui.style.padding

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun getNavigationBarHeight(): Dp {
    val density = LocalDensity.current
    // getBottom yields whole pixels, and toDp inside the density scope divides them by the density
    // factor.
    return with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
}

@Composable
fun getStatusBarHeight(): Dp {
    return with(LocalDensity.current) {
        WindowInsets.statusBars.getTop(this).toDp()
    }
}
