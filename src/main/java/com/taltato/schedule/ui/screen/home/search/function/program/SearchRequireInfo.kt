/*
 * Holds required sub-module, credit and course counts, all as non-null Doubles.
 */
package com.taltato.schedule.ui.screen.home.search.function.program

data class SearchRequireInfo(
    val requiredSubModuleNum: Double,
    val requiredCredits: Double,
    val requiredCourseNum: Double
)
