/*
 * Holds one module's type name, nullable credit requirement, its courses and nested
 * ProgramResponseSearch modules.
 */
package com.taltato.schedule.ui.screen.home.search.function.program

import com.taltato.schedule.logic.model.jxglstu.PlanCoursesSearch

data class ProgramPartTwoSearch(
    val type : String?,
    val requiedCredits : Double?,
    val part : List<PlanCoursesSearch>,
    val children : List<ProgramResponseSearch>
)
