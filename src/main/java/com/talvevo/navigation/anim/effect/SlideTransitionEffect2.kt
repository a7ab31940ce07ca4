/*
 * Variant of SlideTransitionEffect that builds its default pageEffect from
 * SlidePageEffects2(direction), with no clip option. It uses SLIDE_EASING for both 400 ms tweens
 * and has a default predictive minimum of 0.9f.
 */
package com.talvevo.navigation.anim.effect

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

data class SlideTransitionEffect2(
    val direction: Direction = Direction.BOTTOM,
    override val pageEffect: PageEffects = SlidePageEffects2(direction),
    override val predictiveMinValue: Float = 0.9f,
    override val pushAnimation: AnimationSpec<Float> = tween(400, easing = SLIDE_EASING),
    override val popAnimation: AnimationSpec<Float> = tween(400, easing = SLIDE_EASING),
) : TransitionEffect {
}
