/*
 * Holds the required counts of submodules, credits and courses, all stored as non-null Double.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

data class SearchRequireInfo(
    val requiredSubModuleNum: Double,
    val requiredCredits: Double,
    val requiredCourseNum: Double
)
