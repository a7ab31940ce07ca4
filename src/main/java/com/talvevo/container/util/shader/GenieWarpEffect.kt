/*
 * Builds a runtime shader effect that narrows one side of a layer per axis to mimic a perspective
 * tilt.
 */
package com.talvevo.container.util.shader

import android.graphics.RenderEffect
import android.graphics.RuntimeShader
import android.os.Build
import androidx.compose.ui.graphics.asComposeRenderEffect
import kotlin.math.PI
import kotlin.math.sin

private const val GENIE_WARP_SHADER = """
uniform shader content;
uniform float2 size;
uniform float2 tilt;
half4 main(float2 coord) {
    float2 uv = coord / size;
    float sx = 1.0 - tilt.x * (uv.y - 0.5);
    float sy = 1.0 - tilt.y * (uv.x - 0.5);
    float2 c = uv - 0.5;
    float2 src = float2(c.x / sx, c.y / sy) + 0.5;
    if (src.x < 0.0 || src.x > 1.0 || src.y < 0.0 || src.y > 1.0) return half4(0.0);
    return content.eval(src * size);
}
"""

/**
 * 以着色器代替图层旋转的倾斜：按 rotationX 收窄上或下边，按 rotationY 收窄左或右边。
 * isV 为 true 只扭曲上下，false 只扭曲左右，null 四边都扭曲。Android 13 以下返回 null
 */
fun genieWarpEffect(
    rotationX: Float,
    rotationY: Float,
    width: Float,
    height: Float,
    isV: Boolean?,
): androidx.compose.ui.graphics.RenderEffect? {
    // RuntimeShader needs Android 13, and a zero size would divide by zero in the shader's uv.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || width <= 0f || height <= 0f) return null
    // The sine of the angle sets how far rows shrink or widen. With rotationX 30, tiltX is 0.5, so
    // the shader draws the bottom row at 0.75 of its width and the top row at 1.25, cut off at the
    // bounds.
    val tiltX = if (isV == false) 0f else sin(rotationX * PI.toFloat() / 180f)
    val tiltY = if (isV == true) 0f else sin(rotationY * PI.toFloat() / 180f)
    val shader = RuntimeShader(GENIE_WARP_SHADER)
    shader.setFloatUniform("size", width, height)
    shader.setFloatUniform("tilt", tiltX, tiltY)
    return RenderEffect.createRuntimeShaderEffect(shader, "content").asComposeRenderEffect()
}
