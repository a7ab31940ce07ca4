package com.talvevo.mirror.shader

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.RenderEffect
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The colour step blurSource chains after its blur: with [enhanceColor] it raises saturation by
 * 40% so colours stay vivid under glass, otherwise it leaves colours as they are.
 */
@RequiresApi(Build.VERSION_CODES.S)
fun enhanceColorShader(enhanceColor: Boolean): RenderEffect {
    val matrix = ColorMatrix()
    if (enhanceColor) matrix.setSaturation(1.4f)
    return RenderEffect.createColorFilterEffect(ColorMatrixColorFilter(matrix))
}
