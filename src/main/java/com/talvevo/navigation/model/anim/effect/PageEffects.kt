/*
 * Holds the two page states of one transition. background and foreground interpolate a state at
 * the given progress and then apply withLevel. withLevel lowers the detail step by step as the
 * level number drops.
 */
package com.talvevo.navigation.model.anim.effect

import androidx.compose.ui.unit.dp
import com.talvevo.navigation.model.anim.EffectLevel

/**
 * 一次转场中背景页与前景页的效果。level 越低去掉的效果越多：
 * MEDIUM 去掉内部模糊，LOW 再去掉模糊与阴影，NONE 只留位移、缩放与透明度。
 * enablePredictiveBack 为 false 时预测返回手势中页面不跟手
 */
open class PageEffects(
    val backgroundEffect: BackgroundPageEffectState,
    val foregroundEffect: ForegroundPageEffectState,
    val enablePredictiveBack: Boolean = true,
) {
    open fun background(progress: Float, level: EffectLevel): PageEffectFrame =
        backgroundEffect.lerp(progress).withLevel(level)

    open fun foreground(progress: Float, level: EffectLevel): PageEffectFrame =
        foregroundEffect.lerp(progress).withLevel(level)

    protected fun PageEffectFrame.withLevel(level: EffectLevel): PageEffectFrame {
        var frame = this
        // levelNum is compared numerically, so every level below HIGH drops innerBlur and every
        // level below MEDIUM also drops blur and shadow.
        if (level.levelNum < EffectLevel.HIGH.levelNum) frame = frame.copy(innerBlur = 0.dp)
        if (level.levelNum < EffectLevel.MEDIUM.levelNum) frame = frame.copy(blur = 0.dp, shadow = 0.dp)
        // NONE also resets rotation and roll to their defaults.
        if (level == EffectLevel.NONE) frame = frame.copy(rotate = com.talvevo.navigation.model.anim.effect.sub.Rotation(), roll = com.talvevo.navigation.model.anim.effect.sub.Roll.none)
        return frame
    }
}
