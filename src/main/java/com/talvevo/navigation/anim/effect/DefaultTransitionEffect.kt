package com.talvevo.navigation.anim.effect

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * 默认转场：DefaultPageEffects，前景由小放大淡入
 */
data class DefaultTransitionEffect(
    override val pageEffect: PageEffects = DefaultPageEffects(),
    override val predictiveMinValue: Float = 0.875f,
    override val pushAnimation: AnimationSpec<Float> = tween(450, easing = NavigationController.DEFAULT_EASING),
    override val popAnimation: AnimationSpec<Float> = tween(450, easing = NavigationController.DEFAULT_EASING),
) : TransitionEffect
