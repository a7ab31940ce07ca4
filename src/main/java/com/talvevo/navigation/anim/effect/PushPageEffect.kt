/*
 * Builds the push transition as a background state and a foreground state combined into one
 * PageEffects. The background goes from no mask to the default mask with square corners and moves
 * left. The foreground slides from an offset of (1, 0) to zero and keeps a constant corner shape.
 * The overload without a corner takes it from ScreenCornerHelper.corner and delegates to the
 * explicit one.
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
 * 页面效果是：
 * backgroundPageEffects: 在原来的基础下，样式：
 * 1. 遮罩，noneMask->defaultMask
 * 2. x偏移，0-> -第一个view的宽度*1/3f
 *
 * 3. 其他均无变化
 *
 * foregroundPageEffects: 在原来的基础下，样式：
 * 1. x偏移，第二个view的宽度*1->0
 *
 * 2. 圆角
 * 3. 其他均无变化
 * **/
fun PushPageEffects(clip:Boolean = true): PageEffects {
    // Uses the helper's shared corner value rather than one read from a view, so this plain
    // function needs no composition context.
    return PushPageEffects(ScreenCornerHelper.corner, clip)
}
fun PushPageEffects(corner: Dp, clip:Boolean): PageEffects {
    //背景遮罩层对应的动画参数
    val backgroundMask = EffectValue(
        start = noneMask,
        //动画是从无遮罩到默认遮罩
        end = defaultMask
    )

    //背景遮罩层对应的圆角：要求没有圆角
    val backgroundShape = EffectValue.const(
         noneRoundShape
    )

    //背景的偏移
    val backgroundOffsetDp = EffectValue<Offset>(
        start = Offset.Zero,
        end = Offset(-1 /3f,  0f)
    )

    // The end x of the offset passed as translationPercent, -1 / 3f, divides an Int by a Float, so
    // it evaluates to about -0.333f rather than integer 0.
    val background = PageEffect(
        corner = backgroundShape,
        //只有背景有遮罩
        maskLight = backgroundMask,
        //只有背景有偏移
        translationPercent = backgroundOffsetDp
    )
    //背景状态
    val backgroundState = BackgroundPageEffectState(true, background)

    //前景的圆角
    val foregroundShape = EffectValue.const(
        if (clip) RoundedCornerShape(corner) else noneRoundShape
    )

    //前景的偏移
    val foregroundOffsetDp = EffectValue<Offset>(
        start =  Offset(1f, 0f),
        end = Offset.Zero
    )

    // With clip false the foreground gets noneRoundShape like the background; no maskLight is
    // passed for it.
    val foreground = PageEffect(
        corner = foregroundShape,
        translationPercent = foregroundOffsetDp,
    )
    //前景状态
    val foregroundState = ForegroundPageEffectState(foreground)

    //最终页面效果
    return  PageEffects(
        backgroundState,
        foregroundState,
    )
}
