/*
 * Overlays an animated diagonal highlight on a composable's content. An infinite transition drives
 * progress, which is read only inside the draw lambda. Each frame rotates the canvas by the
 * ShimmerAngle, shifts a gradient band by progress times the diagonal, and then restores the
 * canvas.
 */
package com.talvevo.common.ui.style.color

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.hypot

/**
 * Each cycle first waits durationMillis, because tween's second argument is a delay. It then moves
 * progress linearly from -1 to 2 over durationMillis and restarts.
 */
@Composable
fun Modifier.shimmerEffect(
    angle: ShimmerAngle = ShimmerAngle.START_TOP_TO_BOTTOM_END,
    color: Color = MaterialTheme.colorScheme.surface.copy(alpha = 0.55f),
    durationMillis: Int = 1000,
): Modifier {
    // 创建无限过渡
    val transition = rememberInfiniteTransition(label = "shimmer")
    // 创建一个浮点动画，从-1到2，然后重新开始，用于控制shimmer的进度

    val progress by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer-progress"
    )

    return this.then(
        Modifier.drawWithContent {
            // 绘制原始内容
            drawContent()
            val width = size.width
            val height = size.height
            // A zero-area layout draws only its content and returns before the save, so save and
            // restore stay paired.
            if (width == 0f || height == 0f) return@drawWithContent
            // 计算像素对角线长度
            val diag = hypot(width, height)
            val originalSize = this.size // 备份原始 size
            // Restoring in finally keeps the rotation and translation out of later drawing.
            drawContext.canvas.save()
            try {

                val transform = drawContext.transform
                transform.rotate(degrees = angle.angle, pivot = Offset(width / 2f, height / 2f))
                // For START_TO_END on a 300x400 box, diag is 500. The band spans cx±500, which is
                // -1000..0 at the start and 500..1500 at the end, both clear of the box.
                val cx = progress * diag  // progress 范围为 [-1, 2]
                transform.translate(left = cx, top = 0f)
                val brush = Brush.horizontalGradient(
                    listOf(Color.Transparent, color, Color.Transparent)
                )
                // Three heights, starting one height above, leave slack for the rotated box.
                drawRect(
                    brush = brush,
                    topLeft = Offset(-diag, -height),
                    size = Size(diag * 2f, height * 3f)
                )
            } finally {
                drawContext.canvas.restore()
                drawContext.size = originalSize
            }

        }
    )
}
