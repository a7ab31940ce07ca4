/*
 * Converts a PageEffectFrame, the frame values at one point of the transition, into drawing
 * modifiers for a page. backgroundEffect can paint a solid color behind the page and then applies
 * the shared pageEffect chain. foregroundEffect also uses that chain, and innerEffect only blurs.
 * pageEffect moves the page with a graphics layer, then blurs it, then draws color and mask
 * overlays on top. blurBy decides between a layer RenderEffect and Modifier.blur.
 */
package com.talvevo.navigation.anim

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.talvevo.navigation.model.anim.effect.PageEffectFrame
import com.talvevo.navigation.model.anim.effect.sub.BgEffectBackground

/**
 * 被覆盖（push）或被露出（pop）的页面的效果；backgroundColor 画在页面身后
 */
fun Modifier.backgroundEffect(
    enableMirror: Boolean,
    enableBlur: Boolean,
    backgroundColor: BgEffectBackground?,
    frame: PageEffectFrame,
): Modifier = this
    .let { if (backgroundColor is BgEffectBackground.Color) it.background(backgroundColor.color) else it }
    .pageEffect(enableMirror, enableBlur, frame)

/**
 * 进入（push）或离开（pop）的页面的效果
 */
fun Modifier.foregroundEffect(
    enableBlur: Boolean,
    enableMirror: Boolean,
    frame: PageEffectFrame,
): Modifier = this.pageEffect(enableMirror, enableBlur, frame)

/**
 * 页面内容内部的模糊
 */
fun Modifier.innerEffect(
    enableMirror: Boolean,
    enableBlur: Boolean,
    frame: PageEffectFrame,
): Modifier = this.blurBy(enableMirror, enableBlur, frame.innerBlur.value)

/**
 * composed is needed because isSystemInDarkTheme must be read inside composition; the graphics
 * layer block reads frame values at draw time.
 */
private fun Modifier.pageEffect(enableMirror: Boolean, enableBlur: Boolean, frame: PageEffectFrame): Modifier = composed {
    // The theme picks the overlay mask once per composition, so maskDark is used only in dark
    // theme.
    val mask = if (isSystemInDarkTheme()) frame.maskDark else frame.maskLight
    this
        .graphicsLayer {
            val roll = frame.roll
            // 翻滚绕被选中的边转动，该边作为变换原点
            val rollOrigin = when {
                // The edges are checked in the order top, bottom, left, right, and the first
                // non-zero one wins. For example, top 0.5 with left 1 gives an origin at the top
                // center.
                roll.top != 0f -> TransformOrigin(0.5f, 0f)
                roll.bottom != 0f -> TransformOrigin(0.5f, 1f)
                roll.left != 0f -> TransformOrigin(0f, 0.5f)
                roll.right != 0f -> TransformOrigin(1f, 0.5f)
                else -> null
            }
            // If no edge is rolling, the frame's own transform origin is used.
            transformOrigin = rollOrigin ?: frame.position
            scaleX = frame.scale
            scaleY = frame.scale
            alpha = frame.alpha
            // translationPercent is a fraction of the layer size. For example, x 0.5 on a
            // 400px-wide page moves it 200px.
            translationX = frame.translationPercent.x * size.width
            // The fixed dp translation is added only on the vertical axis, after the percentage
            // part.
            translationY = frame.translationPercent.y * size.height + frame.translation.toPx()
            // Each roll fraction maps to up to 90 degrees. roll.top 1 gives rotationX -90 and
            // roll.bottom 1 gives +90, both added to the frame's rotation.
            rotationX = frame.rotate.x - roll.top * 90f + roll.bottom * 90f
            rotationY = frame.rotate.y + roll.left * 90f - roll.right * 90f
            rotationZ = frame.rotate.z
            shadowElevation = frame.shadow.toPx()
            ambientShadowColor = frame.shadowColor
            spotShadowColor = frame.shadowColor
            shape = frame.corner
            // Clipping to the corner shape keeps content and overlays inside the rounded outline.
            clip = true
        }
        .blurBy(enableMirror, enableBlur, frame.blur.value)
        .drawWithContent {
            drawContent()
            // The overlays are drawn after the content so they tint it, and they are skipped when
            // fully transparent.
            if (frame.color.alpha > 0f) drawRect(frame.color)
            if (mask.alpha > 0f) drawRect(mask)
        }
}

/**
 * enableMirror 时用 RenderEffect（Android 12 起）整体模糊图层，否则用 Modifier.blur
 */
private fun Modifier.blurBy(enableMirror: Boolean, enableBlur: Boolean, radiusDp: Float): Modifier {
    // With blur off or a radius of zero or less, the modifier is returned unchanged.
    if (!enableBlur || radiusDp <= 0f) return this
    // The RenderEffect path needs Android 12 (API 31); older devices and non-mirror pages use
    // Modifier.blur.
    return if (enableMirror && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.graphicsLayer {
            // The dp to px conversion runs inside the layer block, where a density is available.
            val r = radiusDp.dp.toPx()
            renderEffect = RenderEffect.createBlurEffect(r, r, Shader.TileMode.CLAMP).asComposeRenderEffect()
        }
    } else this.blur(radiusDp.dp)
}
