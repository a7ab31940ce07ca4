/*
 * Builds the roll transition. The background fades from no mask to the default mask with square
 * corners and gets no offset. The foreground goes from a direction-chosen Roll to Roll.none with a
 * shrinking shadow and a constant corner shape that is rounded only when clip is true. The result
 * is an anonymous PageEffects subclass that adjusts the finished background frame. The overload
 * without a corner reads it from ScreenCornerHelper.corner.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zaldevan.common.helper.ScreenCornerHelper
import com.zaldevan.common.helper.noneRoundShape
import com.zaldevan.common.modifier.defaultMask
import com.zaldevan.common.modifier.noneMask
import com.talvevo.navigation.model.anim.EffectLevel
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffectFrame
import com.talvevo.navigation.model.anim.effect.PageEffects
import com.talvevo.navigation.model.anim.effect.sub.Roll

/**
 * 页面效果是：
 * backgroundPageEffects: 在原来的基础下，样式：
 * 1. 遮罩，noneMask->defaultMask
 * 2. 无偏移
 *
 * 3. 其他均无变化
 *
 * foregroundPageEffects: 在原来的基础下，样式：
 * 1. 按方向翻滚，roll->Roll.none
 *
 * 2. 阴影，25dp->0dp
 * 3. 圆角
 * 4. 其他均无变化
 * **/
fun RollPageEffects(direction: Direction = Direction.TOP, clip:Boolean = true): PageEffects {
    // The defaults give a TOP roll with clipping, using the helper's shared corner.
    return RollPageEffects(ScreenCornerHelper.corner, direction, clip)
}
fun RollPageEffects(corner: Dp, direction: Direction, clip:Boolean): PageEffects {

    // Each direction sets exactly one of the four Roll components to 1f: TOP the second, BOTTOM
    // the first, START the fourth and END the third. Because the when is used as an expression, it
    // must cover every Direction.
    val roll = when(direction) {
        Direction.TOP -> Roll(0f ,1f ,0f, 0f)
        Direction.BOTTOM -> Roll(1f ,0f ,0f, 0f)
        Direction.START -> Roll(0f ,0f ,0f, 1f)
        Direction.END -> Roll(0f ,0f ,1f, 0f)
    }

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

    val background = PageEffect(
        corner = backgroundShape,
        //只有背景有遮罩
        maskLight = backgroundMask,
    )
    //背景状态
    val backgroundState = BackgroundPageEffectState(true, background)

    //前景的圆角
    val foregroundShape = EffectValue.const(
        if (clip) RoundedCornerShape(corner) else noneRoundShape
    )

    //前景的翻滚
    val foregroundOffsetDp = EffectValue<Roll>(
        start =  roll,
        end =  Roll.none
    )

    // The foreground shadow goes from 25dp at the start value to 0dp at the end.
    val foregroundShadow = EffectValue(
        start =  25.dp,
        end = 0.dp
    )

    val foreground = PageEffect(
        corner = foregroundShape,
        roll = foregroundOffsetDp,
        shadow = foregroundShadow
    )
    //前景状态
    val foregroundState = ForegroundPageEffectState(foreground)

    //最终页面效果
    return  object : PageEffects(
        backgroundState,
        foregroundState,
    ) {
        // Only a progress of exactly 1f, by float equality, sets color and shadowColor to
        // Transparent; for example 0.999f returns the super frame unchanged. All other frame
        // fields are kept by copy.
        override fun background(progress: Float, level: EffectLevel): PageEffectFrame {
            val frame = super.background(progress, level)
            //动画结束后颜色需要归位
            if(progress == 1f){
                return frame.copy(color = Color.Transparent, shadowColor = Color.Transparent)
            }
            return frame
        }
    }
}
