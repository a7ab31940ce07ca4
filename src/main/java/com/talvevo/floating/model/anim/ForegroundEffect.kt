/*
 * Pairs a Compose enter transition with its matching exit transition as one value.
 */
package com.talvevo.floating.model.anim

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

data class ForegroundEffect(
    val enter: EnterTransition,
    val exit: ExitTransition,
)
