/*
 * Renders a map of labelled values as a filled line chart on a Compose Canvas, with optional axis
 * labels, a tap-to-select highlight and an optional title after the chart. Point positions are
 * computed once from the measured box size and shared by the tap handler and the drawing block, so
 * a tap is matched against exactly the drawn points. The selected index lives in remembered state:
 * the tap handler writes it, and both the Canvas highlight and the value bubble read it on the
 * next recomposition. Axis labels are separate Row and Column overlays aligned inside the same box
 * as the Canvas.
 */
package com.talvevo.common.ui.component.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.align.ColumnVertical
import kotlin.math.hypot

/**
 * 折线图，使用 Compose Canvas 绘制。
 * - 点击数据点可显示对应的横轴与纵轴数值
 * - 横轴标签按间隔与最大数量自动抽取
 */
@Composable
fun LineChart(
    data: Map<String, Float>,
    modifier: Modifier = Modifier,
    showLabel: Boolean = false,
    title: String? = null,
    lineColor: Color = MaterialTheme.colorScheme.primary,
    yAxisFormatter: (Float) -> String = { it.toString() },
    xAxisFormatter: (String) -> String = { it },
    xLabelSpacing: Int = 1,
    maxXLabelCount: Int = 4
) {
    // An empty map draws nothing; this return also guards the later points.first() and
    // points.last() calls, which would throw on an empty list.
    if (data.isEmpty()) return

    val xLabels = data.keys.toList()
    val yValues = data.values.toList()

    val safeXLabelSpacing = xLabelSpacing.coerceAtLeast(1)
    val yMax = (yValues.maxOrNull() ?: 1f)
    val yMin = (yValues.minOrNull() ?: 0f)
    // When every value is equal the range is zero, so 1 is used to keep scaleY finite; each point
    // then has value minus yMin equal to 0 and sits on the bottom axis.
    val yRange = (yMax - yMin).takeIf { it != 0f } ?: 1f
    val density = LocalDensity.current
    // The label dimensions are zero when labels are hidden, so the plot fills the whole box.
    val xAxisHeight = if (showLabel) 36.dp else 0.dp
    val chartTopPadding = if (showLabel) 8.dp else 0.dp
    val chartHorizontalPadding = if (showLabel) 24.dp else 0.dp
    val yAxisWidth = if (showLabel) 54.dp else 0.dp
    val selectedPointCenterColor = MaterialTheme.colorScheme.surface
    // Keyed on data, so a new map resets the selection; -1 means no point is selected.
    var selectedIndex by remember(data) { mutableIntStateOf(-1) }

    ColumnVertical {
        BoxWithConstraints(
            modifier
                .padding(horizontal = 8.dp),
                propagateMinConstraints = false
        ) {
            val widthPx = constraints.maxWidth.toFloat()
            val heightPx = constraints.maxHeight.toFloat()
            val xAxisHeightPx = with(density) { xAxisHeight.toPx() }
            val chartTopPaddingPx = with(density) { chartTopPadding.toPx() }
            val chartHorizontalPaddingPx = with(density) { chartHorizontalPadding.toPx() }
            val plotStartX = chartHorizontalPaddingPx
            // The coercions keep the plot end from falling before its start on tiny boxes, and
            // width and height at least 1 so the scale factors never become zero.
            val plotEndX = (widthPx - chartHorizontalPaddingPx).coerceAtLeast(plotStartX)
            val plotBottomY = (heightPx - xAxisHeightPx).coerceAtLeast(chartTopPaddingPx)
            val plotWidthPx = (plotEndX - plotStartX).coerceAtLeast(1f)
            val plotHeightPx = (plotBottomY - chartTopPaddingPx).coerceAtLeast(1f)
            // Points are spread evenly across the plot width by index, e.g. 5 points over 400px
            // gives stepX 100. A single point divides by 1 and sits at plotStartX.
            val stepX = plotWidthPx / (xLabels.size - 1).coerceAtLeast(1)
            val scaleY = plotHeightPx / yRange
            // Y is flipped, so yMin maps to plotBottomY and yMax to the top padding; e.g. yMin 10,
            // yMax 30 and a 200px plot give scaleY 10, so value 20 lands 100px above the bottom.
            val points = yValues.mapIndexed { index, value ->
                Offset(
                    x = plotStartX + index * stepX,
                    y = plotBottomY - ((value - yMin) * scaleY)
                )
            }

            val labels = if (!showLabel) {
                emptyList()
            } else {
                // At least two labels are allowed so the first and last always fit. autoSpacing is
                // the ceiling of size over safeMax, e.g. 10 keys with max 4 gives 3, keeping
                // indices 0, 3, 6 and 9.
                val safeMax = maxXLabelCount.coerceAtLeast(2)
                val autoSpacing = ((xLabels.size + safeMax - 1) / safeMax).coerceAtLeast(1)
                val effectiveSpacing = maxOf(safeXLabelSpacing, autoSpacing)
                // The first and last indices are always kept even when they are not multiples of
                // the spacing, which can push the count past safeMax.
                val baseLabelIndices = xLabels.indices
                    .filter { index ->
                        index == 0 ||
                            index == xLabels.lastIndex ||
                            index % effectiveSpacing == 0
                    }
                // When too many indices remain, the first and last are kept and safeMax minus 2
                // are sampled evenly from the middle. E.g. 11 keys with max 4 gives 0, 3, 6, 9,
                // 10; middle is 3, 6, 9; picks 1*3/3=1 and 2*3/3=2 select 6 and 9, giving 0, 6, 9,
                // 10. distinct removes repeats when picks collide.
                val capped = if (baseLabelIndices.size <= safeMax) {
                    baseLabelIndices
                } else {
                    buildList {
                        add(baseLabelIndices.first())
                        val remainingSlots = safeMax - 2
                        if (remainingSlots > 0) {
                            val middle = baseLabelIndices.drop(1).dropLast(1)
                            repeat(remainingSlots) { index ->
                                val pick = (index + 1) * middle.size / (safeMax - 1)
                                middle.getOrNull(pick.coerceIn(0, (middle.size - 1).coerceAtLeast(0)))?.let(::add)
                            }
                        }
                        add(baseLabelIndices.last())
                    }.distinct()
                }
                // Only formatted strings are kept; the Row below spaces them evenly and does not
                // place them at their points' x positions.
                capped.map { index -> xAxisFormatter(xLabels[index]) }
            }

            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(data, widthPx, heightPx, showLabel) {
                        detectTapGestures { offset ->
                            val touchRangePx = with(density) { 28.dp.toPx() }
                            // The nearest point by straight-line distance is selected only within
                            // 28dp; a tap farther from every point clears the selection.
                            val nearest = points.mapIndexed { index, point ->
                                index to hypot(
                                    offset.x - point.x,
                                    offset.y - point.y
                                )
                            }.minByOrNull { it.second }
                            selectedIndex = if (nearest != null && nearest.second <= touchRangePx) {
                                nearest.first
                            } else {
                                -1
                            }
                        }
                    }
            ) {
                // X axis along the bottom of the plot area.
                drawLine(
                    color = Color.Gray,
                    start = Offset(plotStartX, plotBottomY),
                    end = Offset(plotEndX, plotBottomY),
                    strokeWidth = 2f
                )
                // Y axis along the plot's left edge, from the top padding down to the bottom axis.
                drawLine(
                    color = Color.Gray,
                    start = Offset(plotStartX, chartTopPaddingPx),
                    end = Offset(plotStartX, plotBottomY),
                    strokeWidth = 2f
                )

                // The closed area runs from the baseline under the first point, through every
                // point, and back down under the last point.
                val path = Path()
                path.moveTo(points.first().x, plotBottomY)
                points.forEach { point -> path.lineTo(point.x, point.y) }
                path.lineTo(points.last().x, plotBottomY)
                path.close()

                // The gradient spans the path's own bounds, fading from lineColor at the highest
                // point to transparent at the baseline.
                drawPath(
                    path = path,
                    brush = Brush.verticalGradient(
                        colors = listOf(lineColor, Color.Transparent),
                        startY = path.getBounds().top,
                        endY = path.getBounds().bottom
                    )
                )

                // Consecutive pairs draw the line segments; a single point draws none.
                points.zipWithNext().forEach { (start, end) ->
                    drawLine(
                        color = lineColor,
                        start = start,
                        end = end,
                        strokeWidth = 3f
                    )
                }

                // Each point gets a filled 4dp dot with a thin white ring inside it.
                points.forEach { point ->
                    drawCircle(
                        color = lineColor,
                        radius = 4.dp.toPx(),
                        center = point
                    )
                    drawCircle(
                        color = Color.White,
                        radius = 2.dp.toPx(),
                        center = point,
                        style = Stroke(width = 1.dp.toPx())
                    )
                }

                // The state is read once into a local so the range check and the indexing use the
                // same value.
                val highlightedIndex = selectedIndex
                // The range check skips -1 and any index that does not match the current points.
                if (highlightedIndex in points.indices) {
                    val selectedPoint = points[highlightedIndex]
                    // Highlight layers are drawn in order so each covers the previous one: a faint
                    // vertical guide, a translucent halo, a surface-coloured disc hiding the
                    // normal marker, a ring and a centre dot.
                    drawLine(
                        color = lineColor.copy(alpha = 0.35f),
                        start = Offset(selectedPoint.x, chartTopPaddingPx),
                        end = Offset(selectedPoint.x, plotBottomY),
                        strokeWidth = 1.dp.toPx()
                    )
                    drawCircle(
                        color = lineColor.copy(alpha = 0.18f),
                        radius = 11.dp.toPx(),
                        center = selectedPoint
                    )
                    drawCircle(
                        color = selectedPointCenterColor,
                        radius = 7.dp.toPx(),
                        center = selectedPoint
                    )
                    drawCircle(
                        color = lineColor,
                        radius = 7.dp.toPx(),
                        center = selectedPoint,
                        style = Stroke(width = 2.dp.toPx())
                    )
                    drawCircle(
                        color = lineColor,
                        radius = 3.dp.toPx(),
                        center = selectedPoint
                    )
                }
            }

            if (showLabel) {
                // The label row takes the bottom band reserved by xAxisHeight, with the same
                // horizontal padding as the plot.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(xAxisHeight)
                        .padding(horizontal = chartHorizontalPadding)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    labels.forEach { label ->
                        Text(
                            text = label,
                            modifier = Modifier.width(48.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Clip,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                // The top and bottom padding match the plot's top padding and the x-axis band, so
                // the max label lines up with the plot top and the min label with the bottom axis.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(yAxisWidth)
                        .padding(
                            top = chartTopPadding,
                            bottom = xAxisHeight
                        )
                        .align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = yAxisFormatter(yMax),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = yAxisFormatter(yMin),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // The bubble shows the selected point's formatted key and value at the top centre of
            // the chart box, separated by two spaces.
            if (selectedIndex in yValues.indices) {
                Text(
                    text = "${xAxisFormatter(xLabels[selectedIndex])}  ${yAxisFormatter(yValues[selectedIndex])}",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .background(
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // The title, when given, is placed after the chart box inside ColumnVertical.
        if (title != null) {
            Text(title)
        }
    }
}
