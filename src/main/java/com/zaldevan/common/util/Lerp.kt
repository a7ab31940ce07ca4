/*
 * Blends two corner-based shapes into a RoundedCornerShape whose corners are resolved to pixels
 * only when the shape is measured. This lets percent and dp corners mix.
 */
package com.zaldevan.common.util

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

private class LerpCornerSize(val start: CornerSize, val stop: CornerSize, val fraction: Float) : CornerSize {
    /**
     * Both ends are resolved against the same size and density before blending. For example, start
     * 0 px, stop 40 px and fraction 0.25 give 10 px.
     */
    override fun toPx(shapeSize: Size, density: Density): Float {
        val a = start.toPx(shapeSize, density)
        return a + (stop.toPx(shapeSize, density) - a) * fraction
    }
}

/**
 * 两个圆角形状之间插值，每个角按像素值线性插值
 */
fun lerp(start: CornerBasedShape, stop: CornerBasedShape, fraction: Float): CornerBasedShape {
    // Fractions at or beyond the ends return the end shapes themselves, which clamps the fraction
    // to 0..1.
    if (fraction <= 0f) return start
    if (fraction >= 1f) return stop
    return RoundedCornerShape(
        LerpCornerSize(start.topStart, stop.topStart, fraction),
        LerpCornerSize(start.topEnd, stop.topEnd, fraction),
        LerpCornerSize(start.bottomEnd, stop.bottomEnd, fraction),
        LerpCornerSize(start.bottomStart, stop.bottomStart, fraction),
    )
}
