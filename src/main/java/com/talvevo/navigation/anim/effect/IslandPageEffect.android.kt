/*
 * Builds island page effects inside Compose, taking the corner radius from the current view and
 * passing the caller's origin and rotation through.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalView
import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.PageEffects
import com.talvevo.navigation.model.anim.effect.sub.Rotation

@Composable
fun rememberIslandPageEffects(
    transformOrigin: TransformOrigin = TransformOrigin(0.5f, 0f),
    rotation: Rotation = Rotation(),
): PageEffects {
    val view = LocalView.current
    val corner = ScreenCornerHelper(view).getCornerDp()
    // All three inputs are keys, so a changed origin or rotation rebuilds the effects just as a
    // changed corner does.
    return remember(corner, transformOrigin, rotation) {
        IslandPageEffects(corner, transformOrigin, rotation)
    }
}
