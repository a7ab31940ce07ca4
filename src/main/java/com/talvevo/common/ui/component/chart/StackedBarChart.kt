/*
 * Draws a horizontal bar split into segments whose widths follow each positive item's share of the
 * total, with an optional title under it. StackedBarChart filters the data, sums it, and takes
 * colors either from the caller or from generateStackedColors. It then lays out one weighted Box
 * per item in a Row. Only the first and last segments take the rounded outer corners of the given
 * shape, while inner corners come from NoneRoundShape. If no item is positive, nothing is drawn.
 */
package com.talvevo.common.ui.component.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.talvevo.common.logic.util.safeDiv
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.align.ColumnVertical

/**
 * 水平堆叠条形图组件。
 *
 * 用于展示比例类数据。
 *
 * @param data   数据列表，每项的值决定其在条形中的宽度占比。
 * @param title  可选标题文本。
 * @param segmentColors  各段颜色列表，若为 null 则根据 baseColor 自动生成透明度渐变。
 * @param baseColor  基础颜色（仅在 segmentColors 为 null 时使用）。
 * @param shape  条形圆角形状。
 * @param modifier  外部 Modifier。
 * @param barHeight  条形高度（dp）。
 */
@Composable
fun StackedBarChart(
    data: List<StackedBarData>,
    modifier: Modifier = Modifier,
    showLabel: Boolean = true,
    title: String? = null,
    baseColor: Color = MaterialTheme.colorScheme.primary,
    shape: CornerBasedShape = MaterialTheme.shapes.extraSmall,
    segmentColors: List<Color>? = null,
    barHeight: Float = 24f,
) {
    if (data.isNotEmpty()) {
        // Zero and negative items get no segment, label or color slot, and every index below
        // counts only the kept items.
        val safeData = data.filter { it.value > 0f }
        if (safeData.isNotEmpty()) {
            // For example, values 1, 2 and 1 give a total of 4.
            val total = safeData.sumOf { it.value.toDouble() }.toFloat()
            if (total != 0f) {
                // The generated list is remembered by base color and segment count, so a
                // recomposition with the same inputs reuses it.
                val colors = segmentColors ?: remember(baseColor, safeData.size) {
                    generateStackedColors(baseColor, safeData.size)
                }
                ColumnVertical(modifier.padding(horizontal = APP_HORIZONTAL_DP)) {
                    // 堆叠条形 - 使用Row布局，每个段使用Box来设置背景色
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(barHeight.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        safeData.forEachIndexed { index, item ->
                            val weight = safeDiv(item.value, total)
                            // Weights are each item's share of the total, so 1, 2 and 1 over 4
                            // give 0.25, 0.5 and 0.25 of the Row width; filtering keeps every
                            // weight above zero.
                            val segmentModifier = Modifier
                                .weight(weight)
                                .height(barHeight.dp)
                            // When segmentColors is shorter than the data, the extra segments fall
                            // back to baseColor.
                            val color = colors.getOrElse(index) { baseColor }

                            // The first segment keeps the start corners and the last keeps the end
                            // corners, so a single item gets all four.
                            val startStart = if (index == 0) shape.topStart else NoneRoundShape.topStart
                            val startEnd = if (index == 0) shape.bottomStart else NoneRoundShape.bottomStart
                            val endStart = if (index == safeData.lastIndex) shape.topEnd else NoneRoundShape.topEnd
                            val endEnd = if (index == safeData.lastIndex) shape.bottomEnd else NoneRoundShape.bottomEnd
                            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in
                            // that order.
                            val segmentShape = RoundedCornerShape(startStart, endStart, endEnd, startEnd)

                            Box(
                                modifier = segmentModifier.background(color, segmentShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // Labels stay on one line and are clipped, so a narrow segment
                                // cuts its text instead of wrapping.
                                if (showLabel) {
                                    Text(
                                        text = item.label,
                                        color = Color.White,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Clip,
                                        softWrap = false,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                    }

                    // This gap is added even when there is no title.
                    Spacer(Modifier.height(APP_HORIZONTAL_DP))
                    // 图例标题
                    if (title != null) {
                        Text(title)
                    }
                }
            }
        }
    }
}

/**
 * 根据基础颜色和段数自动生成一组透明度渐变颜色。
 */
private fun generateStackedColors(baseColor: Color, count: Int): List<Color> {
    // A zero or negative count yields no colors.
    if (count <= 0) return emptyList()
    // Alpha falls linearly from 1 to 0.35. Three segments get 1, 0.675 and 0.35; a single segment
    // divides by the coerced 1 and stays at 1.
    return List(count) { index ->
        val alphaFactor =
            1f - (.65f * safeDiv(index.toFloat(), (count - 1).coerceAtLeast(1).toFloat()))
        // Only alpha is replaced, so any alpha on baseColor itself is overridden.
        baseColor.copy(alpha = alphaFactor)
    }
}

/**
 * Zero-radius corners used for the square inner edges between segments.
 */
private val NoneRoundShape = RoundedCornerShape(0.dp)
