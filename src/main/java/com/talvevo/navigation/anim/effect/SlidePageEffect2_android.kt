/*
 * Composable entry point for SlidePageEffects2: it measures the screen corner from the current
 * View and remembers the result, rebuilding only when the corner or the direction changes.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.PageEffects

@Composable
fun rememberSlidePageEffects2(direction: Direction = Direction.BOTTOM): PageEffects {
    val view = LocalView.current
    val corner = ScreenCornerHelper(view).cornerDp
    return remember(corner, direction) {
        SlidePageEffects2(corner, direction)
    }
}
