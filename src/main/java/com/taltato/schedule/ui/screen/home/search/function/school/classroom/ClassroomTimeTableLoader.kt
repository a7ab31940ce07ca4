/*
 * Converts raw classroom course records into the nested item lists the timetable screen draws,
 * doing the work on the Default dispatcher and publishing the result by assigning the
 * produce-state value.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.classroom

import androidx.compose.runtime.ProduceStateScope

import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppClassroomCourse
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载教室课程表数据并转换为UI所需的格式
 * 该函数在ProduceStateScope中运行，将原始课程数据转换为可显示的课程表数据
 *
 * @param name 教室名称
 * @param list 原始教室课程数据
 */
internal suspend fun ProduceStateScope<List<List<TimeTableItem>>>.loadClassroomTimeTable(
    name: String,
    list: List<UniAppClassroomCourse>
) {
    // 在后台线程中执行数据转换，避免阻塞UI线程
    value = withContext(Dispatchers.Default) {
        // The state value changes only once this conversion returns, so the previous grid stays
        // shown until then.
        uniAppToTimeTableData(name, list)
    }
}
