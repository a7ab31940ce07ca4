/*
 * Composable entry for the roll transition that reads the screen corner size from the current view
 * and builds the roll effects for the given direction.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.PageEffects

@Composable
fun rememberRollPageEffects(direction: Direction, clip: Boolean): PageEffects {
    val view = LocalView.current
    val cornerHelper = ScreenCornerHelper(view)
    val corner = cornerHelper.cornerDp
    // Keyed on corner, direction and clip, so changing any one of them rebuilds the effects.
    return remember(corner, direction, clip) { RollPageEffects( corner, direction, clip) }
}
