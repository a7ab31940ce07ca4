/*
 * Applies a page effect to the page under a floating window: scale, blur and a dark mask, with
 * defaults paired with a spring.
 */
package com.talvevo.floating.anim

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.talvevo.floating.model.anim.BackgroundEffect
import com.talvevo.floating.model.anim.PageEffect

/**
 * 浮窗打开时，其下页面缩小、模糊并加暗
 */
val defaultBackgroundEffect = BackgroundEffect(
    PageEffect(scale = 0.9f, blur = 10.dp, mask = 0.35f),
    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow),
)

fun Modifier.backgroundEffect(
    enableShader: Boolean,
    enableBlur: Boolean,
    backgroundEffect: PageEffect,
): Modifier {
    val blurDp = backgroundEffect.blur
    val base = this.graphicsLayer {
        scaleX = backgroundEffect.scale
        scaleY = backgroundEffect.scale
        // With shaders on and Android 12 or later, the blur is a RenderEffect on the same graphics
        // layer.
        if (enableBlur && enableShader && blurDp.value > 0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val r = blurDp.toPx()
            renderEffect = RenderEffect.createBlurEffect(r, r, Shader.TileMode.CLAMP).asComposeRenderEffect()
        }
    }
    // With shaders off this falls back to Modifier.blur. With shaders on but Android older than
    // 12, neither path blurs.
    val blurred = if (enableBlur && !enableShader && blurDp.value > 0f) base.blur(blurDp) else base
    return blurred.drawWithContent {
        drawContent()
        // The mask is drawn after the content, so it darkens it. Its alpha is clamped, so a mask
        // of 1.5 draws solid black.
        if (backgroundEffect.mask > 0f) drawRect(Color.Black.copy(alpha = backgroundEffect.mask.coerceIn(0f, 1f)))
    }
}
