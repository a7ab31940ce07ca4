package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

/**
 * The student's grades in a change-of-major application, each with its rank among the major's
 * applicants; the assessment is null until it is held.
 */
data class ApplyGrade(
    val gpa: GradeAndRank,
    val weightedMean: GradeAndRank,
    val arithmeticMean: GradeAndRank,
    val assessment: GradeAndRank?
)
