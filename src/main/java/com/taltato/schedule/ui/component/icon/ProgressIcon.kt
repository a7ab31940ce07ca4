/*
 * Draws a small circular progress ring whose sweep moves toward a clamped target value. The Double
 * overload narrows its input and delegates to the Float overload. The Float overload keeps one
 * remembered Animatable, and a LaunchedEffect either tweens it or snaps it to the target. The ring
 * reads that value when drawing and sits in a Row before a spacer sized from the stroke width.
 */
package com.taltato.schedule.ui.component.icon

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.talvevo.common.ui.style.align.CenterScreen

@Composable
fun CircleProgressIcon(
    progress: Double,
    animate: Boolean = true,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    trackColor: Color = ProgressIndicatorDefaults.circularDeterminateTrackColor
) {
    // Precision beyond Float is lost here; clamping and animation happen only in the Float
    // overload.
    CircleProgressIcon(progress.toFloat(), animate, color, trackColor)
}

@Composable
fun CircleProgressIcon(
    progress: Float,
    animate: Boolean = true,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    trackColor: Color = ProgressIndicatorDefaults.circularDeterminateTrackColor
) {
    // For example, 1.3 becomes 1 and -0.2 becomes 0.
    val safeProgress = progress.coerceIn(0f, 1f)
    // Starting at 0 makes the first animated display sweep up from empty; later targets start from
    // the current value.
    val animatedProgress = remember { Animatable(0f) }

    // A change to either key cancels a running animation and restarts from wherever the value
    // stopped.
    LaunchedEffect(safeProgress, animate) {
        if (animate) {
            animatedProgress.animateTo(
                targetValue = safeProgress,
                animationSpec = tween(durationMillis = 800)
            )
        } else {
            animatedProgress.snapTo(safeProgress)
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val strokeWidth = remember { 2.25.dp }
        CircularProgressIndicator(
            progress = { animatedProgress.value },
            modifier = Modifier
                .size(24.dp - CARD_NORMAL_DP - 0.5.dp)
                .padding(start = 1.5.dp, top = 0.5.dp),
            color = color,
            strokeWidth = strokeWidth,
            trackColor = trackColor,
            gapSize = 0.dp
        )
        // With a 2.25 dp stroke, this spacer is 2.75 dp wide.
        Spacer(Modifier.width(strokeWidth + 0.5.dp))
    }
}


@Preview(showBackground = true)
@Composable
fun A() {
    CenterScreen {
        Surface {
            CircleProgressIcon(progress = 0.75f, animate = true, color = Color.Green, trackColor = Color.Gray)
        }
    }
}
