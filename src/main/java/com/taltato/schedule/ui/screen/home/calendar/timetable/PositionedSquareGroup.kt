package com.taltato.schedule.ui.screen.home.calendar.timetable

import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem

/**
 * 保存了一个时间段内所有重叠课程块的信息
 */
internal data class PositionedSquareGroup(
    val courses: List<TimeTableItem>,
    val start: Float,
    val end: Float
)
