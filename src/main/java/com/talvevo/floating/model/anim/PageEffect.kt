/*
 * Describes a page's scale, blur and mask, and interpolates them linearly toward the neutral
 * NonePageEffect as progress goes from 0 to 1.
 */
package com.talvevo.floating.model.anim

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp

data class PageEffect(
    val scale: Float,
    val blur: Dp,
    val mask: Float
) {
    // Interpolates from this effect towards NonePageEffect
    fun lerp(progress: Float) = PageEffect(
        scale = lerp(scale, NonePageEffect.scale, progress),
        blur = lerp(blur, NonePageEffect.blur, progress),
        mask = lerp(mask, NonePageEffect.mask, progress)
    )
}

/**
 * The neutral effect is scale 1 with zero blur and mask. For example, PageEffect(0.8f, 10.dp,
 * 0.4f).lerp(0.5f) gives (0.9f, 5.dp, 0.2f).
 */
internal val NonePageEffect = PageEffect(1f, 0.dp, 0f)
