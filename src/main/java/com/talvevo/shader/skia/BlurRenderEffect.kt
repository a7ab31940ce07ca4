package com.talvevo.shader.skia

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * A Gaussian blur of [radius], turned into a RenderEffect once the density is known. A zero radius
 * gives no effect.
 */
class BlurRenderEffect(val radius: Dp) {
    fun toRenderEffect(density: Density): RenderEffect? {
        val px = with(density) { radius.toPx() }
        return if (px > 0f) BlurEffect(px, px, TileMode.Clamp) else null
    }
}
