package com.talvevo.navigation.model.anim.effect

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talvevo.navigation.model.anim.effect.sub.Roll
import com.talvevo.navigation.model.anim.effect.sub.Rotation

/**
 * PageEffect 在某一进度下的取值
 */
data class PageEffectFrame(
    val scale: Float,
    val blur: Dp,
    val maskLight: Color,
    val maskDark: Color,
    val corner: CornerBasedShape,
    val alpha: Float,
    val position: TransformOrigin,
    val translationPercent: Offset,
    val rotate: Rotation,
    val roll: Roll,
    val innerBlur: Dp,
    val translation: Dp = 0.dp,
    val shadow: Dp = 0.dp,
    val color: Color = Color.Transparent,
    val shadowColor: Color = Color.Black,
)
