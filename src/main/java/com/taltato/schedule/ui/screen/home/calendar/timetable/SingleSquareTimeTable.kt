/*
 * Lays out a week timetable in Compose, with each day as a column and each course as a box placed
 * by its start and end hours. TimetableSingleSquare groups the items by day and hands each day to
 * layoutSquaresForDay, which assigns side-by-side sub-columns to overlapping courses. timeToY then
 * turns the hours into vertical pixels, shrinking configured hour ranges by a factor. The same
 * timeToY mapping sizes the whole grid, so box positions and grid height always agree.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem
import com.talvevo.uicommon.style.padding.InnerPaddingHeight
import kotlin.math.roundToInt

/**
 * Places one day's courses side by side. A course gets the lowest column index that no earlier
 * course still running when it starts holds.
 */
private fun layoutSquaresForDay(items: List<TimeTableItem>): List<PositionedSquare> {
    if (items.isEmpty()) return emptyList()
    val sorted = items.sortedBy { parseTimeToFloat(it.startTime) }
    val layouts = mutableListOf<PositionedSquare>()
    val active = mutableListOf<PositionedSquare>()

    for (course in sorted) {
        val startTime = parseTimeToFloat(course.startTime)
        val endTime = parseTimeToFloat(course.endTime)

        // A course ending exactly when this one starts is dropped here, so back-to-back courses
        // share a column instead of being pushed sideways.
        active.removeAll { it.end <= startTime }
        // With n active courses at most n columns are taken, so one of 0..n is always free and
        // first cannot throw.
        val columnIndex = (0..active.size).first { column -> active.none { it.columnIndex == column } }
        val layout = PositionedSquare(
            course = course,
            start = startTime,
            end = endTime,
            columnIndex = columnIndex,
            totalColumns = columnIndex + 1
        )
        active += layout
        layouts += layout
    }

    // Widths are decided after every column is known. Example: A 8–10 is column 0, B 9–11 is
    // column 1, and C 10–12 reuses column 0. A sees {A,B} and C sees {B,C}, so both become two
    // columns wide.
    return layouts.map { layout ->
        val overlaps = layouts.filter {
            it.course.dayOfWeek == layout.course.dayOfWeek &&
                it.start < layout.end &&
                it.end > layout.start
        }
        // An item with start equal to end matches no item, not even itself, so the empty case
        // falls back to one column.
        val totalColumns = if (overlaps.isEmpty()) 1 else overlaps.maxOf { it.columnIndex + 1 }
        layout.copy(totalColumns = totalColumns)
    }
}

// 时间转纵坐标，压缩区间内按 compressFactor 缩放高度
fun timeToY(hour: Float, hourPx: Float, startTime: Float, compressList: List<Pair<Float, Float>>, compressFactor: Float): Float {
    var y = 0f
    var lastConsumed = startTime

    val compressSorted = compressList.sortedBy { it.first }

    for ((start, end) in compressSorted) {
        // Intervals are walked in start order, so once one begins at or after the hour, none later
        // can contribute.
        if (hour <= start) {
            break
        }

        if (start <= hour && hour <= end) {
            y += (start - lastConsumed) * hourPx
            y += (hour - start) * hourPx * compressFactor
            return y
        }

        y += (start - lastConsumed) * hourPx
        y += (end - start) * hourPx * compressFactor
        lastConsumed = end
    }

    // Hours past every interval, or with no intervals, add plain hourPx per hour from the last
    // consumed point. An hour before startTime yields a negative y.
    y += (hour - lastConsumed) * hourPx
    return y
}

/**
 * 按星期分列、按时间纵向排列课程方块
 */
@Composable
fun TimetableSingleSquare(
    items: List<TimeTableItem>,
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    startTime: Float = 8f,
    endTime: Float = 24f,
    hourHeight: Dp = 70.dp,
    showAll: Boolean = true,
    showLine: Boolean = false,
    zipTime: List<Pair<Float,Float>> = listOf("12:10" to "14:00").map { parseTimeToFloat(it.first) to parseTimeToFloat(it.second) },
    zipTimeFactor: Float = 0.1f,
    content: @Composable (TimeTableItem) -> Unit
) {
    val appendAnim = animateFloatAsState(if(showAll) 1f else 0f)
    // The animation moves the day count between 5 (weekdays) and 7 (full week), clamped to that
    // range, so column widths slide while toggling.
    val realRange = (5+2*appendAnim.value).coerceIn(5f,7f)
    val everyPadding: Dp by animateDpAsState(if(showAll) 1.75f.dp else 2.5f.dp)
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        val maxWidthPx = with(density) { maxWidth.toPx() }
        val hourPx = with(density) { hourHeight.toPx() }
        // Total height is the y of endTime, so compressed ranges shrink the grid by the same
        // amount as the boxes.
        val totalHeightPx = timeToY(endTime,hourPx,startTime,zipTime,zipTimeFactor)
        val colWidthPx = maxWidthPx/realRange

        val paddingPx = with(density) { everyPadding.toPx() }

        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(CARD_NORMAL_DP * 2))
            InnerPaddingHeight(innerPadding, true)


            Box(
                modifier = Modifier
                    .height(with(density){totalHeightPx.toDp()})
                    .fillMaxWidth()
                    .let {
                        if(showLine) it.drawLineTimeTable(realRange)
                        else it
                    }
            ) {
                items.groupBy { it.dayOfWeek }.forEach { (day, courses) ->
                    if(!showAll && day !in 1..5) return@forEach
                    val dayIndex =
                        if (showAll) (day-1).coerceIn(0,6)
                        else (day-1).coerceIn(0,4)
                    val layouts = layoutSquaresForDay(courses)
                    layouts.forEach { layout ->
                        val baseLeftPx = colWidthPx * dayIndex
                        // Each day keeps paddingPx on both sides, and sub-columns share the rest
                        // with paddingPx between them. Example: colWidth 100, padding 2, two
                        // columns: 96 available, 47 each, step 49, so column 1 starts at base+51.
                        val availableWidthPx = colWidthPx - 2 * paddingPx
                        val totalGapsPx = (layout.totalColumns - 1).coerceAtLeast(0) * paddingPx
                        val adjustedWidthPx =
                            ((availableWidthPx - totalGapsPx) / layout.totalColumns.coerceAtLeast(1)
                                .toFloat()).let { value ->
                                if (value > 0f) value else (availableWidthPx / layout.totalColumns.coerceAtLeast(
                                    1
                                ).toFloat())
                            }
                        val columnStepPx = adjustedWidthPx + paddingPx
                        val xOffset =
                            baseLeftPx + paddingPx + columnStepPx * layout.columnIndex
                        val yOffset =
                            timeToY(layout.start,hourPx,startTime,zipTime,zipTimeFactor)
                        val height =
                            timeToY(layout.end,hourPx,startTime,zipTime,zipTimeFactor)-yOffset
                        // The offset is read through a lambda remembered per position, so an
                        // unchanged box reuses the same lambda across recompositions.
                        val offsetLambda: Density.() -> IntOffset = remember(xOffset, yOffset) {
                            { IntOffset(xOffset.roundToInt(), yOffset.roundToInt()) }
                        }
                        Box(
                            modifier = Modifier
                                .offset(offsetLambda)
                                .width(with(density) { adjustedWidthPx.toDp() })
                                .height(with(density) { height.toDp() })
                        ) {
                            content(layout.course)
                        }
                    }
                }
            }

            // This is the counterpart of the call before the grid, with the flag false.
            InnerPaddingHeight(innerPadding, false)
        }
    }
}
