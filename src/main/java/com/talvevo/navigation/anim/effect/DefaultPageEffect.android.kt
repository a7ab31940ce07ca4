/*
 * Builds the default page effects inside Compose, taking the corner radius from the current view's
 * screen corner.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.PageEffects

@Composable
fun rememberDefaultPageEffects(): PageEffects {
    val view = LocalView.current
    val corner = ScreenCornerHelper(view).getCornerDp()
    // Keyed on corner, so the effects object is rebuilt only when the radius changes.
    return remember(corner) {
        DefaultPageEffects(corner)
    }
}
