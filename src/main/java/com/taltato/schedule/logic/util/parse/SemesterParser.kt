package com.taltato.schedule.logic.util.parse

import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager

/**
 * The teaching system numbers its terms 20 apart: the autumn term of the school year starting in
 * 2000 is 14, that year's spring term 34, and so on. Autumn runs from August to January, spring
 * from February to July.
 */
object SemesterParser {
    private const val FIRST = 14
    private const val STEP = 20

    /** The term of the month [yyyyMM] ("2026-12"). */
    fun reverseGetSemester(yyyyMM: String): Int? {
        val year = yyyyMM.substringBefore("-").toIntOrNull() ?: return null
        val month = yyyyMM.substringAfter("-").take(2).toIntOrNull() ?: return null
        val (schoolYear, term) = when (month) {
            in 8..12 -> year to 0
            1 -> year - 1 to 0
            else -> year - 1 to 1
        }
        return FIRST + ((schoolYear - 2000) * 2 + term) * STEP
    }

    /** Today's term. */
    fun getSemester(): Int = reverseGetSemester(DateTimeManager.getDate_yyyy_MM())!!

    /** "2026-2027学年第一学期" for the term [semester]. */
    fun parseSemester(semester: Int): String {
        val index = (semester - FIRST) / STEP
        val year = 2000 + index / 2
        return "$year-${year + 1}学年第${if (index % 2 == 0) "一" else "二"}学期"
    }
}
