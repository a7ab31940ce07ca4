/*
 * Builds a slide transition preset in which the foreground moves in from one side while the
 * background shrinks and dims behind it. The one-argument overload reads the corner radius from
 * ScreenCornerHelper.corner and defers to the two-argument form. That form turns the direction
 * into a unit Offset, which becomes the foreground's starting translation percent before easing to
 * Offset.Zero.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects
import com.talvevo.navigation.model.anim.effect.sub.BgEffectBackground

internal val SLIDE_EASING = CubicBezierEasing(0.5f, 0.25f, 0.1f, 1f)

fun SlidePageEffects2(direction: Direction = Direction.BOTTOM): PageEffects {
    return SlidePageEffects2(ScreenCornerHelper.corner, direction)
}

fun SlidePageEffects2(
    corner: Dp, direction: Direction
): PageEffects {
    // Each direction gives a unit vector on one axis, e.g. BOTTOM gives (0, 1) and START gives
    // (-1, 0). The foreground animates from this vector to Offset.Zero.
    val offset = when (direction) {
        Direction.BOTTOM -> Offset(0f, 1f)

        Direction.TOP -> Offset(0f, -1f)

        Direction.END -> Offset(1f, 0f)

        Direction.START -> Offset(-1f, 0f)
    }

    // Mirroring is off here, unlike the scale effect. The background scales to 0.9 and fades
    // to half alpha over a black backing colour.
    val background = BackgroundPageEffectState(
        enableMirror = false, effect = PageEffect(
            corner = EffectValue.const(RoundedCornerShape(corner)),
            scale = EffectValue(1f, 0.9f),
            alpha = EffectValue(1f, 0.5f)
        ), backgroundColor = BgEffectBackground.Color(Color.Black)
    )
    // The foreground sets only corner and translationPercent, so its scale and alpha are left to
    // PageEffect's own defaults.
    val foreground =
        ForegroundPageEffectState(
            effect = PageEffect(
                corner = EffectValue.const(RoundedCornerShape(corner)),
                translationPercent = EffectValue(start = offset, end = Offset.Zero)
            )
        )
    return PageEffects(backgroundEffect = background, foregroundEffect = foreground)
}
