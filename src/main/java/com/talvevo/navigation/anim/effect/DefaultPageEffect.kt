/*
 * Describes the default page transition as pairs of values, one set for the background page
 * (alpha, translation, mask, square corners) and one for the foreground page (corner, alpha,
 * scale, origin). The no-argument overload reads the corner from ScreenCornerHelper without a
 * view. The other overload takes the corner as a parameter, so the Compose wrapper can pass a
 * view-based value.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zaldevan.common.helper.ScreenCornerHelper
import com.zaldevan.common.helper.noneRoundShape
import com.zaldevan.common.modifier.defaultMask
import com.zaldevan.common.modifier.noneMask
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

fun DefaultPageEffects(): PageEffects {
    return DefaultPageEffects(ScreenCornerHelper.getCorner())
}

fun DefaultPageEffects(
    corner: Dp,
): PageEffects {
    return PageEffects(
        BackgroundPageEffectState(
            true,
            PageEffect(
                corner = EffectValue.const(noneRoundShape),
                alpha = EffectValue(1f, 0.875f),
                translation = EffectValue(0.dp, 25.dp),
                maskLight = EffectValue(noneMask, defaultMask),
            )
        ),
        ForegroundPageEffectState(
            PageEffect(
                corner = EffectValue(
                    RoundedCornerShape(corner * 2.25f),
                    RoundedCornerShape(corner)
                ),
                alpha = EffectValue(0f, 1f),
                scale = EffectValue(0.75f, 1f),
                position = EffectValue.const(TransformOrigin(0.5f, 0.55f * 0.5f)),
            )
        )
    )
}
