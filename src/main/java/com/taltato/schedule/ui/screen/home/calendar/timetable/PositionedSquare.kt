package com.taltato.schedule.ui.screen.home.calendar.timetable

import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem

/**
 * 用于UI上单个课程块的布局信息
 */
internal data class PositionedSquare(
    val course: TimeTableItem,
    val start: Float,
    val end: Float,
    val columnIndex: Int,
    val totalColumns: Int
)
