/*
 * Paints a frosted-glass background by copying into an offscreen graphics layer the part of a
 * shared recorded layer that lies under this element. It blurs that layer and then tints it.
 */
package com.taltato.schedule.ui.style.special

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import com.taltato.schedule.ui.style.shader.GlassStyle
import com.talvevo.shader.state.ShaderState

/**
 * Draws, behind this element, the part of [layer]'s recorded content that lies under it, blurred
 * by the style's radius (where layer blur is available) and tinted with the style's tint.
 */
fun Modifier.layerGlass(layer: ShaderState, style: GlassStyle): Modifier = composed {
    // Root position of this element, refreshed on every placement; it is Zero until the first one.
    var position by remember { mutableStateOf(Offset.Zero) }
    this
        .onGloballyPositioned { position = it.positionInRoot() }
        .drawWithCache {
            val glass = obtainGraphicsLayer()
            val radius = style.blurRadius.toPx()
            glass.renderEffect =
                if (radius > 0f && canLayerBlur()) BlurEffect(radius, radius, TileMode.Clamp) else null
            onDrawBehind {
                // Example: with the source at (0, 0) and this element at (0, 300), the offset is
                // (0, -300), so the source is drawn 300 px up and its part under this element
                // lands at this element's origin.
                val offset = layer.sourcePosition - position
                glass.record {
                    translate(offset.x, offset.y) { drawLayer(layer.graphicsLayer) }
                }
                drawLayer(glass)
                // The tint goes over the blurred copy, and both sit behind this element's own
                // content.
                drawRect(style.tint)
            }
        }
}
