/*
 * Scale transition whose page effects sit in a plain field, so copy(effects = ...) alone changes
 * what pageEffect returns.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * 缩放转场：背景淡出并缩放，前景由 0.875 倍放大淡入（ScalePageEffects）
 */
data class ScaleTransitionEffect(
    val effects: PageEffects = ScalePageEffects(),
    override val predictiveMinValue: Float = 0.875f,
    override val pushAnimation: AnimationSpec<Float> = tween(450, easing = NavigationController.DEFAULT_EASING),
    override val popAnimation: AnimationSpec<Float> = tween(450, easing = NavigationController.DEFAULT_EASING),
) : TransitionEffect {
    /**
     * pageEffect is only a view of effects, so there is a single value to replace.
     */
    override val pageEffect: PageEffects get() = effects
}
