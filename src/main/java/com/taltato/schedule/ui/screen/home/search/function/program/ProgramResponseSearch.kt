/*
 * Models one node of a recursive module tree, holding its courses, requirement info and an
 * optional remark.
 */
package com.taltato.schedule.ui.screen.home.search.function.program

import com.taltato.schedule.logic.model.jxglstu.PlanCoursesSearch
import com.taltato.schedule.logic.model.jxglstu.RequireInfo
import com.taltato.schedule.logic.model.jxglstu.Type

/**
 * Recursion ends at nodes whose children list is empty.
 */
data class ProgramResponseSearch(
    val type: Type?,
    val requireInfo: RequireInfo?,
    val planCourses: List<PlanCoursesSearch>,
    val children: List<ProgramResponseSearch>,
    val remark: String?,
)
