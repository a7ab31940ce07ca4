package com.talvevo.shader.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * Content recorded once into [graphicsLayer] so that glass and blur layers can draw it again under
 * themselves; [sourcePosition] is where that content stands in the root.
 */
class ShaderState(val graphicsLayer: GraphicsLayer) {
    var sourcePosition by mutableStateOf(Offset.Zero)
}
