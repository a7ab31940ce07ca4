/*
 * Holds one course entry decoded from the course table reply, supplying every property that
 * UniAppBaseCourse declares as a constructor value.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuTermLessonScheduleText
import com.taltato.schedule.network.api.model.response.json.shared.MultiLanguageBaseData

/**
 * Only remark may be null, and scheduleText reuses the jxglstu lesson type next to the structured
 * schedules list.
 */
data class UniAppCourse(
    override val id: Long,
    override val code: String,
    override val course: UniAppCourseInfo,
    override val stdCount: Int,
    override val openDepartment: MultiLanguageBaseData,
    override val courseType: MultiLanguageBaseData,
    override val teacherAssignmentList: List<String>,
    override val schedules: List<UniAppSchedule>,
    override val scheduleText: JxglstuTermLessonScheduleText,
    override val remark: String?
) : UniAppBaseCourse()
