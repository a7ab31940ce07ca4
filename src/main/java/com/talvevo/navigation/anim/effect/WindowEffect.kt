/*
 * Builds page effects for a window-style transition: the foreground pairs a scale of 1.1 with 1
 * and an alpha of 0 with 1, so it zooms and fades against its resting state. The background stays
 * unrounded and mirrored, and pairs noneMask with black at 30% alpha for its light mask.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Color

import com.zaldevan.common.helper.noneRoundShape
import com.zaldevan.common.modifier.noneMask
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * The caller may pass an EffectValue whose shapes differ to animate the foreground corners, while
 * the default constant noneRoundShape leaves them square throughout.
 */
fun WindowPageEffects(corner: EffectValue<CornerBasedShape> = EffectValue.const(noneRoundShape)): PageEffects {
    return PageEffects(
        backgroundEffect = BackgroundPageEffectState(
            enableMirror = true,
            effect = PageEffect(
                corner = EffectValue.const(noneRoundShape), maskLight = EffectValue(
                    noneMask,
                    Color.Black.copy(alpha = 0.3f)
                )
            )
        ),
        foregroundEffect = ForegroundPageEffectState(
            effect = PageEffect(
                corner = corner, scale = EffectValue(1.1f,1f),
                alpha = EffectValue(0f, 1f)
            )
        )
    )
}
