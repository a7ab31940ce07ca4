/*
 * Draws a coloured fill behind a composable that covers a fraction of its size, growing from the
 * left edge or upward from the bottom. The Float overload clamps progress to 0..1 and keeps a
 * remembered Animatable. A LaunchedEffect animates or snaps that value whenever the target or the
 * animate flag changes, and drawBehind reads it on every draw. The Double overload only converts
 * and delegates.
 */
package com.taltato.schedule.ui.component.status

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

@Composable
fun Modifier.progressEffect(
    progress: Double,
    color: Color = MaterialTheme.colorScheme.primaryContainer,
    direction: ProgressDirection = ProgressDirection.LEFT_TO_RIGHT,
    animate: Boolean = true
) = progressEffect(progress.toFloat(), color, direction, animate)

@Composable
fun Modifier.progressEffect(
    progress: Float,
    color: Color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
    direction: ProgressDirection = ProgressDirection.LEFT_TO_RIGHT,
    animate: Boolean = true
): Modifier {
    val clampedProgress = progress.coerceIn(0f, 1f)
    // Starts at 0, so the first composition animates up from empty instead of appearing already
    // filled.
    val animatedProgress = remember { Animatable(0f) }

    // Keyed on the clamped value, so inputs of 1.3 and 1.0 both become 1 and do not restart the
    // effect; a changed key cancels any running animation.
    LaunchedEffect(clampedProgress, animate) {
        if (animate) {
            animatedProgress.animateTo(
                targetValue = clampedProgress,
                animationSpec = tween(durationMillis = 800)
            )
        } else {
            animatedProgress.snapTo(clampedProgress)
        }
    }

    return drawBehind {
        // An empty or not-yet-animated fill is skipped entirely.
        if (animatedProgress.value <= 0f) return@drawBehind

        val width = size.width
        val height = size.height
        if (width == 0f || height == 0f) return@drawBehind

        val progressRect = when (direction) {
            ProgressDirection.LEFT_TO_RIGHT -> {
                Rect(
                    offset = Offset.Zero,
                    size = Size(
                        width = width * animatedProgress.value,
                        height = height
                    )
                )
            }

            ProgressDirection.BOTTOM_TO_TOP -> {
                val progressHeight = height * animatedProgress.value
                // Anchors the fill to the bottom edge: with a height of 200 and a value of 0.25,
                // the top is at 150 and the fill is 50 tall.
                val topOffset = height * (1 - animatedProgress.value)

                Rect(
                    offset = Offset(
                        x = 0f,
                        y = topOffset
                    ),
                    size = Size(
                        width = width,
                        height = progressHeight
                    )
                )
            }
        }

        drawRect(
            color = color,
            topLeft = progressRect.topLeft,
            size = progressRect.size
        )
    }
}
