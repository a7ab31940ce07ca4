package com.taltato.schedule.ui.nav.effect

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * 启动台的转场：背景页模糊并蒙上 [surfaceColor]，启动台自顶部落下并淡入
 */
data class ControlCenterTransitionEffect(
    val surfaceColor: Color,
    override val pageEffect: PageEffects = PageEffects(
        backgroundEffect = BackgroundPageEffectState(
            enableMirror = false,
            effect = PageEffect(
                blur = EffectValue(0.dp, 20.dp),
                maskLight = EffectValue(Color.Transparent, surfaceColor.copy(alpha = 0.5f))
            )
        ),
        foregroundEffect = ForegroundPageEffectState(
            effect = PageEffect(
                alpha = EffectValue(0f, 1f),
                translationPercent = EffectValue(Offset(0f, -1f), Offset.Zero)
            )
        )
    ),
    override val predictiveMinValue: Float = 0.875f,
    override val pushAnimation: AnimationSpec<Float> = tween(400, easing = NavigationController.DEFAULT_EASING),
    override val popAnimation: AnimationSpec<Float> = tween(400, easing = NavigationController.DEFAULT_EASING),
) : TransitionEffect
