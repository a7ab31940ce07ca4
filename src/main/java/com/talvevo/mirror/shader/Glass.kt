package com.talvevo.mirror.shader

import android.graphics.RenderEffect
import android.graphics.RuntimeShader
import android.graphics.Shader
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Dp
import com.talvevo.mirror.util.ShaderState
import com.talvevo.mirror.util.recordPosition

/**
 * How glassLayer draws the content under it: blurred by [blurRadius]; within [refractionHeight]
 * px of the edges it is bent toward the centre (pushed a further [refractionOffset] px), lit there
 * with [specularIntensity]; then [tint] is laid over at [blendAlpha].
 */
data class GlassStyle(
    val blurRadius: Dp,
    val refractionHeight: Float,
    val refractionOffset: Float,
    val specularIntensity: Float,
    val blendAlpha: Float,
    val tint: Color,
)

private const val GLASS_SHADER = """
uniform shader content;
uniform float2 size;
uniform float refractionHeight;
uniform float refractionOffset;
uniform float specularIntensity;

half4 main(float2 coord) {
    float edge = min(min(coord.x, size.x - coord.x), min(coord.y, size.y - coord.y));
    if (refractionHeight <= 0.0 || edge >= refractionHeight) return content.eval(coord);
    float t = 1.0 - edge / refractionHeight;
    float2 toCentre = normalize(size * 0.5 - coord + float2(0.0001));
    float2 source = coord + toCentre * (t * t * refractionHeight * 0.5 + refractionOffset);
    half4 color = content.eval(clamp(source, float2(0.0), size));
    float light = max(dot(-toCentre, normalize(float2(-1.0, -1.0))), 0.0);
    color.rgb += half3(specularIntensity * t * t * light);
    return color;
}
"""

/**
 * Draws, behind this element, the part of [state]'s recorded content that lies under it as glass in
 * [style]. Refraction and light need Android 13; before that the content is only blurred (Android
 * 12) or drawn as is. Not [enabled], the element is left unchanged.
 */
fun Modifier.glassLayer(state: ShaderState, style: GlassStyle, enabled: Boolean): Modifier {
    if (!enabled) return this
    return composed {
        var box by remember { mutableStateOf<Rect?>(null) }
        this
            .recordPosition { box = it }
            .drawWithCache {
                val glass = obtainGraphicsLayer()
                val radius = style.blurRadius.toPx()
                var effect: RenderEffect? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && radius > 0f) {
                    effect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val shader = RuntimeShader(GLASS_SHADER)
                    shader.setFloatUniform("size", size.width, size.height)
                    shader.setFloatUniform("refractionHeight", style.refractionHeight)
                    shader.setFloatUniform("refractionOffset", style.refractionOffset)
                    shader.setFloatUniform("specularIntensity", style.specularIntensity)
                    val glassEffect = RenderEffect.createRuntimeShaderEffect(shader, "content")
                    effect = if (effect == null) glassEffect else RenderEffect.createChainEffect(glassEffect, effect)
                }
                glass.renderEffect = effect?.asComposeRenderEffect()
                onDrawBehind {
                    val source = state.rect ?: return@onDrawBehind
                    val own = box ?: return@onDrawBehind
                    val offset = source.topLeft - own.topLeft
                    glass.record { translate(offset.x, offset.y) { drawLayer(state.graphicsLayer) } }
                    drawLayer(glass)
                    drawRect(style.tint.copy(alpha = style.tint.alpha * style.blendAlpha))
                }
            }
    }
}
