package com.talvevo.navigation.anim.effect

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * 进入/退出动画
 */
data class WindowTransitionEffect(
    /**
     * 页面效果
     */
    override val pageEffect: PageEffects = WindowPageEffects(),
    /**
     * 预测返回时最小的过度比例
     */
    override val predictiveMinValue: Float = 0.875f,
    /**
     * 进入时的动画效果
     */
    override val pushAnimation: AnimationSpec<Float> = tween(durationMillis = 400),
    /**
     * 弹出时的效果
     */
    override val popAnimation: AnimationSpec<Float> = tween(durationMillis = 400)
) : TransitionEffect
