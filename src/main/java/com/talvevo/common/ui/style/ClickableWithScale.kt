/*
 * Gives any element press feedback by scaling instead of a ripple. The click's own interaction
 * source reports the press, and that drives an animated scale applied in a graphics layer.
 */
package com.talvevo.common.ui.style

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Clickable that shrinks to [scale] (see ClickScale) while pressed and springs back on release,
 * instead of showing a ripple.
 */
fun Modifier.clickableWithScale(
    scale: Float = ClickScale.MEDIUM.scale,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // The same source must be passed to clickable below, or the pressed state would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Animates toward scale while held and back to 1 after release or cancel.
    val current by animateFloatAsState(if (pressed) scale else 1f)
    this
        .graphicsLayer {
            scaleX = current
            scaleY = current
        }
        .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
}
