/*
 * Lays out timetable items as boxes on a weekday-by-time grid. Each day's items are sorted by
 * start time and merged into groups whose times overlap or touch. Each group becomes one box from
 * its earliest start to its latest end, and the caller's content lambda draws that group's items
 * inside it. Vertical pixel positions come from timeToY, using the hour height, the start time and
 * the zip ranges with their factor. The width is split into five or seven columns, with the change
 * between them animated by showAll.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem
import com.talvevo.uicommon.style.padding.InnerPaddingHeight
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Returns one group per chain of overlapping items. For example, items parsed as 8–9, 8.5–10 and
 * 10–11 form a single group from 8 to 11, because each start is less than or equal to the running
 * end.
 */
private fun layoutSquaresForDay(
    items: List<TimeTableItem>,
): List<PositionedSquareGroup> {

    // This guard is required because the first block is seeded from sorted[0].
    if (items.isEmpty()) return emptyList()

    // 用 Float 排序
    val sorted = items.sortedBy { parseTimeToFloat(it.startTime) }

    data class Block(
        val courses: MutableList<TimeTableItem>,
        var start: Float,
        var end: Float
    )

    val blocks = mutableListOf<Block>()
    var current = Block(
        mutableListOf(sorted[0]),
        parseTimeToFloat(sorted[0].startTime),
        parseTimeToFloat(sorted[0].endTime)
    )

    // 如果发现时间重叠，就放进同一个 Block
    for (i in 1 until sorted.size) {
        val c = sorted[i]
        val s = parseTimeToFloat(c.startTime)
        val e = parseTimeToFloat(c.endTime)

        /**
         * The test is against the block's running end, not the previous item's end, so one long
         * item also absorbs later short items; max keeps the end from shrinking.
         */
        if (s <= current.end) {
            current.courses.add(c)
            current.end = max(current.end, e)
        } else {
            blocks.add(current)
            current =
                Block(mutableListOf(c), s, e)
        }
    }
    // The last open block is only added here, after the loop ends.
    blocks.add(current)

    return blocks.map { block ->
        PositionedSquareGroup(
            courses = block.courses.toList(),
            start = block.start,
            end = block.end
        )
    }
}


@Composable
fun Timetable(
    items: List<TimeTableItem>,
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    startTime: Float = 8f,
    endTime: Float = 24.0f,
    hourHeight: Dp = 65f.dp,
    showAll: Boolean = true,
    showLine: Boolean = false,
    zipTime: List<Pair<Float, Float>> = listOf(parseTimeToFloat("12:10") to parseTimeToFloat("14:00")),
    zipTimeFactor: Float = 0.1f,
    content: @Composable (List<TimeTableItem>) -> Unit,
) {
    // factor animates between 0 and 1, so columnCount slides from 5 to 7 and colW changes smoothly
    // during the transition instead of jumping.
    val factor = animateFloatAsState(if (showAll) 1f else 0f).value
    val columnCount = (5 + (2 * factor)).coerceIn(5f, 7f)
    val everyPadding by animateDpAsState(if (showAll) 1.75f.dp else 2.5f.dp)
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current

        val maxWidthPx = with(density) { maxWidth.toPx() }
        val hourHeightPx = with(density) { hourHeight.toPx() }
        // The y position of endTime gives the grid's total pixel height, which sizes the Box
        // below.
        val maxHeight = timeToY(endTime, hourHeightPx, startTime, zipTime, zipTimeFactor)

        val colW = maxWidthPx / columnCount
        val padPx = with(density) { everyPadding.toPx() }

        Column() {
            Spacer(Modifier.height(CARD_NORMAL_DP * 2))
            InnerPaddingHeight(innerPadding, true)
            var completeModifier = Modifier
                .height(with(density) { maxHeight.toDp() })
                .fillMaxWidth()
            if (showLine) {
                completeModifier = completeModifier.drawLineTimeTable(columnCount)
            }

            Box(completeModifier) {
                val dayGroups = items.groupBy { it.dayOfWeek }

                dayGroups.forEach { (day, itemsOfDay) ->

                    if (!showAll && (day !in 1..5)) return@forEach

                    // dayOfWeek 1 maps to column 0. With showAll, values outside 1..7 are clamped
                    // into the first or last column rather than skipped.
                    val colIndex = (day - 1).let {
                        if (showAll) it.coerceIn(0, 6)
                        else it.coerceIn(0, 4)
                    }

                    val positioned = layoutSquaresForDay(itemsOfDay)

                    positioned.forEach { group ->

                        val left = colIndex * colW + padPx
                        // The padding is subtracted on both sides, so neighbouring boxes are
                        // separated by twice padPx.
                        val width = colW - padPx * 2

                        val topY = timeToY(group.start, hourHeightPx, startTime, zipTime, zipTimeFactor)
                        val bottomY = timeToY(group.end, hourHeightPx, startTime, zipTime, zipTimeFactor)
                        // This is the pixel height between the group's mapped start and end,
                        // converted to dp below.
                        val height = bottomY - topY

                        Box(
                            modifier = Modifier
                                .offset { IntOffset(left.roundToInt(), topY.roundToInt()) }
                                .width(with(density) { width.toDp() })
                                .height(with(density) { height.toDp() })
                        ) {
                            // content receives every item in the merged group, not just one item.
                            content(group.courses)
                        }
                    }
                }
            }
            InnerPaddingHeight(innerPadding, false)
        }
    }
}
