/*
 * Renders one cell of a lazy timetable grid. It picks the courses at the grid index, draws them in
 * a card and, on click, writes the selection into caller-owned state holders that open either a
 * single-course or a multi-course bottom sheet. All state arrives through the constructor: the
 * class reads the tables and the current week, and writes the selection, weekday, week and sheet
 * flags. When a backdrop is given, the card is transparent and drawn over the backdrop effect
 * instead of a solid container color.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.taltato.schedule.network.api.model.response.json.zhijian.ZhiJianCourseTableDto
import com.taltato.schedule.ui.component.button.CalendarSquareBackDropSource
import com.taltato.schedule.ui.component.button.calendarSquareBackDrop
import com.taltato.schedule.ui.style.CalendarStyle
import com.kyant.backdrop.Backdrop
import com.talvevo.common.ui.style.ClickScale
import com.talvevo.common.ui.style.clickableWithScale

// ===== 课程网格项 =====
internal class CourseGridItem(
    private val showAll: Boolean,
    private val tableAll: List<SnapshotStateList<ZhiJianCourseTableDto>>,
    private val table: List<SnapshotStateList<ZhiJianCourseTableDto>>,
    private val backGroundHaze: Backdrop?,
    private val calendarSquareHeight: Float,
    private val style: CalendarStyle,
    private val currentWeekState: MutableLongState,
    private val selectedItemState: MutableState<List<ZhiJianCourseTableDto>>,
    private val showBottomSheetCourseState: MutableState<Boolean>,
    private val multiWeekdayState: MutableIntState,
    private val multiWeekState: MutableIntState,
    private val showBottomSheetMultiCourseState: MutableState<Boolean>,
    private val placeTextSize: TextUnit,
    private val placeTextLineHeight: TextUnit,
    private val textSize: TextUnit,
    private val lineHeight: TextUnit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(gridScope: LazyGridItemScope, index: Int) {
        // The index comes from the grid, so it must be in range for whichever list showAll
        // selects. toMutableList takes a copy, so the list stored in selectedItemState is not the
        // live snapshot list.
        val courses = (if (showAll) tableAll else table)[index].toMutableList()
        // Over a backdrop, an empty cell becomes a bare box of the same height and padding, so the
        // grid keeps its layout. Without a backdrop, an empty cell still gets a card.
        if (courses.isEmpty() && backGroundHaze != null) {
            Box(
                modifier = Modifier
                    .height(calendarSquareHeight.dp)
                    .padding(style.everyPadding)
            )
        } else {
            Card(
                modifier = Modifier
                    .height(calendarSquareHeight.dp)
                    .padding(style.everyPadding)
                    .run {
                        // The cell is clipped to the container corner before the backdrop is
                        // drawn, so the effect stays inside the rounded shape.
                        if (backGroundHaze != null) {
                            this
                                .clip(style.containerCorner)
                                .calendarSquareBackDrop(
                                backGroundHaze,
                                source = CalendarSquareBackDropSource.CONTAINER,
                                shape = style.containerCorner,
                                color = style.containerColor
                            )
                        } else {
                            this
                        }
                    }
                    .clickableWithScale(
                        scale = ClickScale.SMALL.scale,
                        onClick = {
                            // 单节课打开详情，多节课打开多课程列表
                            when (courses.size) {
                                // An empty list matches neither branch, so clicking an empty card
                                // does nothing.
                                1 -> {
                                    selectedItemState.value = courses
                                    showBottomSheetCourseState.value = true
                                }

                                in 2..Int.MAX_VALUE -> {
                                    // The weekday is the one-based index taken modulo seven when
                                    // showAll is set and modulo five otherwise. For example, index
                                    // 8 without showAll gives 9 % 5 = 4, and index 2 with showAll
                                    // gives 3 % 7 = 3.
                                    multiWeekdayState.intValue = (index + 1).run { if (showAll) this % 7 else this % 5 }
                                    // The current week is narrowed from Long to Int for the
                                    // multi-course sheet.
                                    multiWeekState.intValue = currentWeekState.longValue.toInt()
                                    selectedItemState.value = courses
                                    showBottomSheetMultiCourseState.value = true
                                }
                            }
                        }
                    ),
                shape = style.containerCorner,
                colors = CardDefaults.cardColors(
                    containerColor = if (backGroundHaze == null) {
                        style.containerColor
                    } else {
                        // The card is transparent so the backdrop drawn by the modifier shows
                        // through.
                        Color.Transparent
                    }
                )
            ) {
                CourseCellContent(courses, placeTextSize, placeTextLineHeight, textSize, lineHeight)
            }
        }
    }
}
