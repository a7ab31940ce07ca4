package com.taltato.schedule.ui.style

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * Tops the system navigation bar inset up to APP_HORIZONTAL_DP. Chained before
 * navigationBarsPadding, a floating bar then keeps at least that gap to the bottom edge: with a
 * thin gesture bar the missing part is added here, with a tall button bar nothing is.
 */
@Composable
fun Modifier.navigationBarSupplementPadding(): Modifier {
    val inset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    return this.padding(bottom = (APP_HORIZONTAL_DP - inset).coerceAtLeast(0.dp))
}
