/*
 * Composable entry point for SlidePageEffects: it reads the corner from LocalView through
 * ScreenCornerHelper instead of the static corner value, and remembers the PageEffects, rebuilding
 * them only when the corner, the direction or clip changes.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.PageEffects

@Composable
fun rememberSlidePageEffects(direction: Direction = Direction.BOTTOM, clip: Boolean=true): PageEffects {
    val view = LocalView.current
    val corner = ScreenCornerHelper(view).cornerDp
    return remember(corner, direction,clip) {
        SlidePageEffects(corner, direction,clip)
    }
}
