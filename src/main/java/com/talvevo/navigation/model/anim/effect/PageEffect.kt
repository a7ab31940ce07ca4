package com.talvevo.navigation.model.anim.effect

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.navigation.model.anim.effect.sub.Roll
import com.talvevo.navigation.model.anim.effect.sub.Rotation

/**
 * 一个页面在转场中各属性的起止值；未给出的属性保持不变
 */
data class PageEffect(
    val scale: EffectValue<Float> = EffectValue.const(1f),
    val blur: EffectValue<Dp> = EffectValue.const(0.dp),
    val maskLight: EffectValue<Color> = EffectValue.const(Color.Transparent),
    val maskDark: EffectValue<Color> = maskLight,
    val corner: EffectValue<CornerBasedShape> = EffectValue.const(noneRoundShape),
    val alpha: EffectValue<Float> = EffectValue.const(1f),
    val position: EffectValue<TransformOrigin> = EffectValue.const(TransformOrigin.Center),
    val translationPercent: EffectValue<Offset> = EffectValue.const(Offset.Zero),
    val translation: EffectValue<Dp> = EffectValue.const(0.dp),
    val rotate: EffectValue<Rotation> = EffectValue.const(Rotation()),
    val roll: EffectValue<Roll> = EffectValue.const(Roll.none),
    val shadow: EffectValue<Dp> = EffectValue.const(0.dp),
    val innerBlur: EffectValue<Dp> = EffectValue.const(0.dp),
)
