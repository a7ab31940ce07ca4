/*
 * Concrete plan course from a program search that adds terms and period data to the base fields.
 */
package com.taltato.schedule.network.api.model.response.json.shared

import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLessonCoursePeriodInfo

/**
 * Overriding course with ProgramSearchPlanCourseInfo lets callers read nameZh, credits and code
 * without a cast.
 */
internal data class ProgramSearchPlanCourse(
    val terms: List<String>,
    override val compulsory: Boolean,
    override val remark: String?,
    override val course: ProgramSearchPlanCourseInfo,
    val periodInfo: JxglstuLessonCoursePeriodInfo,
    override val openDepartment: MultiLanguageBaseData,
) : ProgramBasePlanCourse()
