/*
 * Fills the gap beside a container drawn smaller than its slot by stretching the container's last
 * pixel row or column outward.
 */
package com.talvevo.container.util.shader

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * 画出容器层，并把它的边缘一行（或一列）像素拉伸出去，填满容器按比例缩放后留下的空白。
 * isV 为 true 向右延伸，false 向下延伸；isDouble 时两侧都延伸
 */
fun Modifier.pixelExtension(
    layer: GraphicsLayer,
    containerRect: Rect,
    isV: Boolean,
    isDouble: Boolean,
): Modifier = this.drawWithContent {
    val w = containerRect.width
    val h = containerRect.height
    if (w <= 0f || h <= 0f) return@drawWithContent
    drawLayer(layer)
    // 延伸长度取容器较长边的两倍，外层按当前形状裁剪
    val length = maxOf(w, h) * 2f
    if (isV) {
        // Translates to the right edge, scales x by length, then shifts the layer so its last
        // column, from w-1 to w, lands at 0. That one-pixel column is stretched across length px.
        clipRect(w, 0f, w + length, h) {
            translate(w, 0f) { scale(length, 1f, Offset.Zero) { translate(-(w - 1f), 0f) { drawLayer(layer) } } }
        }
        // The left side instead stretches the first column, x 0 to 1, over the length to its left.
        if (isDouble) clipRect(-length, 0f, 0f, h) {
            translate(-length, 0f) { scale(length, 1f, Offset.Zero) { drawLayer(layer) } }
        }
    } else {
        // The vertical case does the same with the bottom row below and the top row above.
        clipRect(0f, h, w, h + length) {
            translate(0f, h) { scale(1f, length, Offset.Zero) { translate(0f, -(h - 1f)) { drawLayer(layer) } } }
        }
        if (isDouble) clipRect(0f, -length, w, 0f) {
            translate(0f, -length) { scale(1f, length, Offset.Zero) { drawLayer(layer) } }
        }
    }
}
