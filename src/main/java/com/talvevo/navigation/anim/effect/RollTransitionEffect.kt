package com.talvevo.navigation.anim.effect

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * 前景页从 direction 一边翻入；copy(direction = ...) 时需一并传入新的 pageEffect
 */
data class RollTransitionEffect(
    val direction: Direction = Direction.TOP,
    val clip: Boolean = true,
    override val pageEffect: PageEffects = RollPageEffects(direction, clip),
    override val predictiveMinValue: Float = 0.875f,
    override val pushAnimation: AnimationSpec<Float> = tween(450, easing = NavigationController.DEFAULT_EASING),
    override val popAnimation: AnimationSpec<Float> = tween(450, easing = NavigationController.DEFAULT_EASING),
) : TransitionEffect
