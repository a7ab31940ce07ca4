/*
 * Modifier overloads that paint a colored rectangle over the drawn content, two of them animating
 * its appearance when show toggles.
 */
package com.talvevo.common.ui.style

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color

fun Modifier.mask(color: Color, targetAlpha: Float, show: Boolean) = composed {
    // Alpha animates between 0 and targetAlpha, replacing the color's own alpha; e.g. targetAlpha
    // 0.4 fades in to 40%.
    val mask by animateFloatAsState(if (show) targetAlpha else 0f)
    drawWithCache {
        onDrawWithContent {
            drawContent()
            drawRect(
                color = color.copy(alpha = mask),
            )
        }
    }
}

fun Modifier.mask(color: Color, show: Boolean): Modifier =
    composed {
        // Calls the one-argument overload with a color animated toward Transparent when hidden.
        mask(
            color = animateColorAsState(if (show) color else Color.Transparent).value,
        )
    }

fun Modifier.mask(color: Color): Modifier =
    this.drawWithCache {
        onDrawWithContent {
            drawContent()
            drawRect(
                color = color,
            )
        }
    }
