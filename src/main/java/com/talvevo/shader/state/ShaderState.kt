package com.talvevo.shader.state

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import com.talvevo.shader.skia.BlurRenderEffect

/**
 * Content recorded once into [graphicsLayer] so that glass and blur layers can draw it again under
 * themselves; [sourcePosition] is where that content stands in the root.
 */
class ShaderState(val graphicsLayer: GraphicsLayer) {
    var sourcePosition by mutableStateOf(Offset.Zero)
}

@Composable
fun rememberShaderState(): ShaderState {
    val layer = rememberGraphicsLayer()
    return remember(layer) { ShaderState(layer) }
}

/**
 * Draws, behind this element, the part of [state]'s recorded content that lies under it, through
 * [effect] where layers can take render effects (Android 12 and later).
 */
fun Modifier.shaderLayer(state: ShaderState, effect: BlurRenderEffect): Modifier = composed {
    var position by remember { mutableStateOf(Offset.Zero) }
    this
        .onGloballyPositioned { position = it.positionInRoot() }
        .drawWithCache {
            val layer = obtainGraphicsLayer()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) layer.renderEffect = effect.toRenderEffect(this)
            onDrawBehind {
                val offset = state.sourcePosition - position
                layer.record { translate(offset.x, offset.y) { drawLayer(state.graphicsLayer) } }
                drawLayer(layer)
            }
        }
}
