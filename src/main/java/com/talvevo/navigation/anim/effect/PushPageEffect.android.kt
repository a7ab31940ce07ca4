/*
 * Composable entry for the push transition that reads the screen corner size from the current view
 * and builds the push effects with it.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.PageEffects

@Composable
fun rememberPushPageEffects(clip: Boolean): PageEffects {
    val view = LocalView.current
    val cornerHelper = ScreenCornerHelper(view)
    val corner = cornerHelper.cornerDp
    // Keyed on both corner and clip, so the effects are rebuilt only when one of them changes.
    return remember(corner, clip) { PushPageEffects(corner, clip) }
}
