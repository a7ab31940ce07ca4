/*
 * Describes one kind of transition: the page effects to apply, float animation specs for push and
 * pop, and a predictiveMinValue float.
 */
package com.talvevo.navigation.model.anim

import androidx.compose.animation.core.AnimationSpec

import com.talvevo.navigation.model.anim.effect.PageEffects

interface TransitionEffect {
    val pageEffect: PageEffects

    val pushAnimation: AnimationSpec<Float>

    val predictiveMinValue: Float

    val popAnimation: AnimationSpec<Float>
}
