/*
 * Builds the page effects for a slide transition, for a new page that moves in from or out to one
 * edge of the screen. The foreground page pairs a unit offset toward the chosen edge with
 * Offset.Zero for its translation, and it can be clipped to rounded corners. The background page
 * stays unrounded, is marked for mirroring and pairs noneMask with defaultMask for its light mask.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import com.zaldevan.common.helper.ScreenCornerHelper
import com.zaldevan.common.helper.noneRoundShape
import com.zaldevan.common.modifier.defaultMask
import com.zaldevan.common.modifier.noneMask
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * This overload takes the corner radius from the static ScreenCornerHelper.corner, while the
 * composable wrapper measures it from the current View.
 */
fun SlidePageEffects(direction: Direction = Direction.BOTTOM, clip:Boolean = true): PageEffects {
    return SlidePageEffects(ScreenCornerHelper.corner, direction,clip)
}
fun SlidePageEffects(corner: Dp, direction: Direction, clip:Boolean): PageEffects {
    // Each branch gives a unit vector on one axis, for example TOP gives (0, -1) and END gives (1,
    // 0); because `when` is used as an expression, a new Direction value won't compile until it
    // has a branch here.
    val distance = when (direction) {
        Direction.TOP -> Offset(0f, -1f)
        Direction.BOTTOM -> Offset(0f, 1f)
        Direction.START -> Offset(-1f, 0f)
        Direction.END -> Offset(1f, 0f)
    }
    return PageEffects(
        backgroundEffect = BackgroundPageEffectState(
            enableMirror = true,
            effect = PageEffect(
                corner = EffectValue.const(noneRoundShape), maskLight = EffectValue(
                    noneMask,
                    defaultMask
                )
            )
        ),
        foregroundEffect = ForegroundPageEffectState(
            effect = PageEffect(
                corner = EffectValue.const(
                    if (clip) RoundedCornerShape(corner)
                    else noneRoundShape
                ),
                translationPercent = EffectValue(distance, Offset.Zero)
            )
        )
    )
}
