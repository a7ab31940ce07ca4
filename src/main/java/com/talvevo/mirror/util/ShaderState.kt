package com.talvevo.mirror.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Content that blurSource records into [graphicsLayer]; [rect] is where that content stands in the
 * root, null until it has been placed.
 */
class ShaderState(val graphicsLayer: GraphicsLayer) {
    var rect: Rect? by mutableStateOf(null)
}

/** Hands this element's bounds in the root to [onRect] each time it is placed. */
fun Modifier.recordPosition(onRect: (Rect) -> Unit): Modifier =
    onGloballyPositioned { onRect(it.boundsInRoot()) }
