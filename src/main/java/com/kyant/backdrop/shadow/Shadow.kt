/*
 * Blends two shadows at a given fraction, interpolating radius, offset, color and alpha. Blend
 * mode cannot be blended, so it switches at the midpoint.
 */
package com.kyant.backdrop.shadow

import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp

fun lerp(start: Shadow, stop: Shadow, fraction: Float): Shadow {
    return Shadow(
        radius = lerp(start.radius, stop.radius, fraction),
        offset = lerp(start.offset, stop.offset, fraction),
        color = lerp(start.color, stop.color, fraction),
        alpha = lerp(start.alpha, stop.alpha, fraction),
        blendMode = if (fraction < 0.5f) start.blendMode else stop.blendMode,
    )
}
