/*
 * Builds the page-effect presets for a scale transition. ScalePageEffects pairs two mirrored
 * layers with no rounded corners. The background fades out, scales and shifts by up to 10.dp. The
 * foreground fades in, scales to 1 and shifts from 10.dp back to 0.
 * DefaultLevelNoneTransitionEffect wraps those defaults in ScaleTransitionEffect after fixing some
 * of their values to constants.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.ui.unit.dp
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

val DefaultLevelNoneTransitionEffect =
    ScaleTransitionEffect(effects = ScalePageEffects().run {
        // With the defaults (fg false, bg true), the background would scale from 1 to 1.125.
        // Pinning its scale to 1 and its translation to 0 leaves it only fading from 1 to 0.
        val newBg = backgroundEffect.copy(
            effect = backgroundEffect.effect.copy(
                scale = EffectValue.const(1f), translation = EffectValue.const(0.dp)
            )
        )
        // The foreground keeps its default 0.875-to-1 scale and 0-to-1 fade; only its 10.dp shift
        // is removed.
        PageEffects(
            backgroundEffect = newBg,
            foregroundEffect = foregroundEffect.copy(
                effect = foregroundEffect.effect.copy(translation = EffectValue.const(0.dp))
            )
        )
    })

fun ScalePageEffects(
    reservedFgScale: Boolean? = false, reservedBgScale: Boolean? = true
): PageEffects {
    // Both layers share this distance, in opposite order: the background moves 0 to 10.dp while
    // the foreground moves 10.dp to 0.
    val maxTranslation = 10.dp
    val bgAlpha = EffectValue(1f, 0f)
    // Background scales up, down or not at all depending on reservedBgScale
    val bgScale = EffectValue(
        1f, when (reservedBgScale) {
            true -> 1.125f
            false -> 0.875f
            null -> 1f
        }
    )
    val bgPageEffect = PageEffect(
        corner = EffectValue.const(noneRoundShape),
        scale = bgScale,
        alpha = bgAlpha,
        translation = EffectValue(0.dp, maxTranslation)
    )
    val background = BackgroundPageEffectState(
        enableMirror = true, effect = bgPageEffect
    )

    val fgAlpha = EffectValue(0f, 1f)
    // Foreground starts scaled up, down or not at all depending on reservedFgScale
    val fgScale = EffectValue(
        when (reservedFgScale) {
            true -> 1.125f
            false -> 0.875f
            null -> 1f
        }, 1f
    )

    val fgPageEffect = PageEffect(
        corner = EffectValue.const(noneRoundShape),
        scale = fgScale,
        alpha = fgAlpha,
        translation = EffectValue(maxTranslation, 0.dp),
    )
    val foreground = ForegroundPageEffectState(effect = fgPageEffect, enableMirror = true)
    return PageEffects(backgroundEffect = background, foregroundEffect = foreground)
}
