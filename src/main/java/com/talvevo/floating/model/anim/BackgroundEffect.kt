/*
 * Pairs a PageEffect with an AnimationSpec over Float values.
 */
package com.talvevo.floating.model.anim

import androidx.compose.animation.core.AnimationSpec

data class BackgroundEffect(
    val pageEffect: PageEffect,
    val animationSpec: AnimationSpec<Float>
)
