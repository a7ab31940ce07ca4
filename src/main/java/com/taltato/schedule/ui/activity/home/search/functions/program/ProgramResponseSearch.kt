/*
 * Models one node of a program tree, holding its courses, its requirements and an optional remark.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

import com.taltato.schedule.logic.beans.jxglstu.PlanCoursesSearch
import com.taltato.schedule.logic.beans.jxglstu.RequireInfo
import com.taltato.schedule.logic.beans.jxglstu.Type

/**
 * Children reuse this same type, so the tree can nest to any depth.
 */
data class ProgramResponseSearch(
    val type: Type?,
    val requireInfo: RequireInfo?,
    val planCourses: List<PlanCoursesSearch>,
    val children: List<ProgramResponseSearch>,
    val remark: String?
)
