/*
 * Builds the jump transition. The background page shrinks and fades so the given background color
 * shows behind it, and the foreground page settles from a slight zoom.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects
import com.talvevo.navigation.model.anim.effect.sub.BgEffectBackground

/**
 * 跳转时背景页身后露出的底色
 */
val defaultJumpBackground: BgEffectBackground = BgEffectBackground.Color(Color.Black)

/**
 * 跳转：背景页缩小并淡出，露出 background；前景页由 1.1 倍缩回并淡入。
 * enablePredictiveBack 为 false 时预测返回不跟手，确认后才播放返回动画
 */
fun JumpPageEffects(corner: Dp, background: BgEffectBackground, enablePredictiveBack: Boolean): PageEffects {
    // Both pages keep a constant rounded corner. The background goes from scale 1 to 0.9 and alpha
    // 1 to 0, and the foreground from scale 1.1 to 1 and alpha 0 to 1.
    return PageEffects(
        backgroundEffect = BackgroundPageEffectState(
            enableMirror = true,
            effect = PageEffect(
                corner = EffectValue.const(RoundedCornerShape(corner)),
                scale = EffectValue(1f, 0.9f),
                alpha = EffectValue(1f, 0f)
            ),
            backgroundColor = background
        ),
        foregroundEffect = ForegroundPageEffectState(
            effect = PageEffect(
                corner = EffectValue.const(RoundedCornerShape(corner)),
                scale = EffectValue(1.1f, 1f),
                alpha = EffectValue(0f, 1f)
            )
        ),
        enablePredictiveBack = enablePredictiveBack
    )
}
