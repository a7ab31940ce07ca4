/*
 * Holds one plan section: a type label, nullable required credits, its own courses and nested
 * ProgramResponseSearch sections.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

import com.taltato.schedule.logic.beans.jxglstu.PlanCoursesSearch

data class ProgramPartTwoSearch(
    val type: String?,
    val requiedCredits: Double?,
    val part: List<PlanCoursesSearch>,
    val children: List<ProgramResponseSearch>
)
