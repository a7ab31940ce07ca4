/*
 * Slide transition settings: by default both push and pop run a 400 ms tween with
 * NavigationController.DEFAULT_EASING, and the predictive minimum value defaults to 0.875f.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

data class SlideTransitionEffect(
    val direction: Direction = Direction.BOTTOM,
    val clip: Boolean = true,
    override val pageEffect: PageEffects = SlidePageEffects(direction, clip),
    override val predictiveMinValue: Float = 0.875f,
    override val pushAnimation: AnimationSpec<Float> = tween(400, easing = NavigationController.DEFAULT_EASING),
    override val popAnimation: AnimationSpec<Float> = tween(400, easing = NavigationController.DEFAULT_EASING),
) : TransitionEffect {

}
