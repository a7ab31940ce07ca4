/*
 * Draws an animated radar chart on a Compose Canvas from a list of labelled values. Each item
 * becomes one axis, spaced evenly clockwise from the top. A remembered Animatable per item grows
 * from 0 to the item's value when the list changes, and each redraw reads those animated values.
 * The canvas draws an outer polygon outline, then spokes with text labels, then a translucent
 * filled data polygon with a solid border.
 */
package com.talvevo.common.ui.component.chart

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun RadarChart(
    data: List<RadarData>,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    gridColor: Color = MaterialTheme.colorScheme.inversePrimary
) {
    // One per item of the data list; rebuilt whenever data changes.
    val animatedValues = remember(data) { data.map { Animatable(0f) } }
    val scope = rememberCoroutineScope()

    // Runs for each new data list; each axis gets its own coroutine so all axes grow together over 1000 ms.
    LaunchedEffect(data) {
        animatedValues.forEachIndexed { index, anim ->
            scope.launch {
                anim.animateTo(data[index].value, tween(1000, easing = FastOutSlowInEasing))
            }
        }
    }

    // With five items the axes are 72 degrees apart; with an empty list every loop below is
    // skipped, so the paths have no points.
    val angleStep = 360f / data.size
    val fillColor = color.copy(alpha = 0.3f)

    Canvas(modifier = modifier) {
        // The outer polygon's corners lie on a circle of half the smaller canvas side, centred in
        // the canvas.
        val radius = size.minDimension / 2
        val center = Offset(size.width / 2, size.height / 2)

        // 绘制网格
        val gridPath = Path()
        // Starting at -90 degrees puts axis 0 straight up; since canvas y grows downward, larger
        // angles turn clockwise.
        data.forEachIndexed { index, _ ->
            val angle = Math.toRadians((-90f + index * angleStep).toDouble()).toFloat()
            val x = center.x + cos(angle) * radius
            val y = center.y + sin(angle) * radius
            if (index == 0) gridPath.moveTo(x, y) else gridPath.lineTo(x, y)
        }
        gridPath.close()
        drawPath(gridPath, gridColor, style = Stroke(2.dp.toPx()))

        // 绘制网格线和标签
        data.forEachIndexed { index, radarData ->
            val angle = Math.toRadians((-90f + index * angleStep).toDouble()).toFloat()
            val cosAngle = cos(angle)
            val sinAngle = sin(angle)

            // 绘制网格线
            drawLine(
                color = gridColor,
                start = center,
                end = Offset(center.x + cosAngle * radius, center.y + sinAngle * radius),
                strokeWidth = 1.dp.toPx()
            )

            // 绘制标签
            val labelRadius = radius + 40.dp.toPx()
            val labelX = center.x + labelRadius * cosAngle
            // Labels sit 40 dp beyond the spoke tip horizontally but only 20 dp vertically, so
            // side labels are pushed further out than top and bottom ones.
            val labelY = center.y + (radius + 20.dp.toPx()) * sinAngle

            // The text is drawn through the platform Canvas and Paint, centred on the computed
            // point, in the chart colour at 14 sp.
            drawContext.canvas.nativeCanvas.apply {
                val paint = Paint().apply {
                    this.color = color.toArgb()
                    textSize = 14.sp.toPx()
                    textAlign = Paint.Align.CENTER
                }
                drawText(radarData.label, labelX, labelY, paint)
            }
        }

        // 绘制数据多边形
        val dataPath = Path()
        animatedValues.forEachIndexed { index, anim ->
            val angle = Math.toRadians((-90f + index * angleStep).toDouble()).toFloat()
            // A value of 1 reaches the outer polygon and 0.5 lands halfway; values above 1 extend
            // past it, and during the animation each value rises from 0.
            val valueRadius = anim.value / 1f * radius
            val x = center.x + valueRadius * cos(angle)
            val y = center.y + valueRadius * sin(angle)
            if (index == 0) dataPath.moveTo(x, y) else dataPath.lineTo(x, y)
        }
        // Closing joins the last vertex back to the first; the fill is painted before the border,
        // so the stroke stays on top.
        dataPath.close()

        // 填充区域
        drawPath(dataPath, fillColor)
        // 绘制边框
        drawPath(dataPath, color, style = Stroke(2.dp.toPx()))
    }
}
