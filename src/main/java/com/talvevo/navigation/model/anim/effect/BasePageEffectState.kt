/*
 * Turns an animation progress value into one concrete PageEffectFrame by interpolating every
 * property of the held PageEffect between its start and end. Each property first passes progress
 * through its own EffectValue.getFinalProgress, so a reserved property rises and falls back within
 * one run while the others move straight through. Subclasses only supply the effect and their
 * extra flags, and lerp is their shared way to sample a frame.
 */
package com.talvevo.navigation.model.anim.effect

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp

import com.zaldevan.common.util.lerp
import com.talvevo.navigation.model.anim.effect.sub.Roll
import com.talvevo.navigation.model.anim.effect.sub.Rotation

abstract class BasePageEffectState(open val effect: PageEffect) {

    /**
     * Callers pass the animation progress, typically 0 to 1; nothing here clamps it before it
     * reaches the lerp calls.
     */
    fun lerp(progress: Float): PageEffectFrame {
        val lerpScale = lerp(
            effect.scale.start, effect.scale.end, effect.scale.getFinalProgress(progress)
        )
        val lerpBlur = lerp(
            effect.blur.start, effect.blur.end, effect.blur.getFinalProgress(progress)
        )
        val lerpMaskLight = lerp(
            effect.maskLight.start, effect.maskLight.end, effect.maskLight.getFinalProgress(progress)
        )
        val lerpMaskDark = lerp(
            effect.maskDark.start, effect.maskDark.end, effect.maskDark.getFinalProgress(progress)
        )
        val lerpCorner = lerp(
            effect.corner.start, effect.corner.end, effect.corner.getFinalProgress(progress)
        )
        val lerpAlpha = lerp(
            effect.alpha.start, effect.alpha.end, effect.alpha.getFinalProgress(progress)
        )

        // Position is built per axis because TransformOrigin is interpolated field by field, and
        // one shared progress keeps X and Y in step. For example, pivot X going from 0 to 1 at
        // progress 0.25 gives 0.25, or 0.5 if the value is reserved.
        val _progress = effect.position.getFinalProgress(progress)
        val lerpPosition = TransformOrigin(
            androidx.compose.ui.util.lerp(
                effect.position.start.pivotFractionX, effect.position.end.pivotFractionX, _progress
            ), androidx.compose.ui.util.lerp(
                effect.position.start.pivotFractionY, effect.position.end.pivotFractionY, _progress
            )
        )

        // Translation percent, like rotation and roll below, computes its progress once and reuses
        // it for every component.
        val _translationProgress = effect.translationPercent.getFinalProgress(progress)
        val lerpTranslationPercent = Offset(
            lerp(
                effect.translationPercent.start.x,
                effect.translationPercent.end.x,
                _translationProgress
            ), lerp(
                effect.translationPercent.start.y,
                effect.translationPercent.end.y,
                _translationProgress
            )
        )

        val _rotateProgress = effect.rotate.getFinalProgress(progress)
        val lerpRotate = Rotation(
            lerp(effect.rotate.start.x, effect.rotate.end.x, _rotateProgress),
            lerp(effect.rotate.start.y, effect.rotate.end.y, _rotateProgress),
            lerp(effect.rotate.start.z, effect.rotate.end.z, _rotateProgress),
        )

        // Roll interpolates its four edges with the Float lerp from androidx.compose.ui.util.
        val _rollProgress = effect.roll.getFinalProgress(progress)
        val lerpRoll = Roll(
            androidx.compose.ui.util.lerp(
                effect.roll.start.top, effect.roll.end.top, _rollProgress
            ), androidx.compose.ui.util.lerp(
                effect.roll.start.bottom, effect.roll.end.bottom, _rollProgress
            ), androidx.compose.ui.util.lerp(
                effect.roll.start.left, effect.roll.end.left, _rollProgress
            ), androidx.compose.ui.util.lerp(
                effect.roll.start.right, effect.roll.end.right, _rollProgress
            )
        )

        val lerpInnerBlur = lerp(
            effect.innerBlur.start, effect.innerBlur.end, effect.innerBlur.getFinalProgress(progress)
        )
        // Translation and shadow are interpolated inline, and every field uses its own EffectValue
        // mapping, so reserved and plain values can be mixed in one PageEffect.
        return PageEffectFrame(
            scale = lerpScale,
            blur = lerpBlur,
            maskLight = lerpMaskLight,
            maskDark = lerpMaskDark,
            corner = lerpCorner,
            alpha = lerpAlpha,
            position = lerpPosition,
            translationPercent = lerpTranslationPercent,
            rotate = lerpRotate,
            roll = lerpRoll,
            innerBlur = lerpInnerBlur,
            translation = lerp(effect.translation.start, effect.translation.end, effect.translation.getFinalProgress(progress)),
            shadow = lerp(effect.shadow.start, effect.shadow.end, effect.shadow.getFinalProgress(progress)),
        )
    }
}
