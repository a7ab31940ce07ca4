/*
 * Defines the island page transition by reusing the default background effect and replacing the
 * foreground. The new foreground pairs a caller-chosen origin and rotation with the page centre
 * and a default Rotation(). It sets no scale pair, unlike the default foreground. The short
 * overload reads the corner from ScreenCornerHelper, while the full one takes it directly.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects
import com.talvevo.navigation.model.anim.effect.sub.Rotation

fun IslandPageEffects(
    position: TransformOrigin = TransformOrigin(0.5f, 0f),
    rotation: Rotation = Rotation(),
): PageEffects {
    return IslandPageEffects(ScreenCornerHelper.getCorner(), position, rotation)
}

fun IslandPageEffects(
    corner: Dp,
    position: TransformOrigin,
    rotation: Rotation,
): PageEffects {
    // Only the background effect of this default set is kept, and its foreground is replaced
    // below.
    val defaultPageEffects = DefaultPageEffects(corner)
    return PageEffects(
        defaultPageEffects.backgroundEffect,
        ForegroundPageEffectState(
            PageEffect(
                corner = EffectValue(
                    RoundedCornerShape(corner * 2.25f),
                    RoundedCornerShape(corner)
                ),
                alpha = EffectValue(0f, 1f),
                position = EffectValue(position, TransformOrigin(0.5f, 0.5f)),
                rotate = EffectValue(rotation, Rotation()),
                translation = EffectValue(15.dp, 0.dp),
            )
        )
    )
}
