/*
 * Holds year-tagged semester date ranges alongside a separate year list, carried together as one
 * query's input.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.parse.SemesterParser
import kotlin.Pair

internal data class AllSemesterUsageQueryContext(
    // 年份与对应的学期日期范围
    val allRanges: List<Pair<Int, SemesterParser.SemesterDateRange>>,
    // 去重后的年份
    val uniqueYears: List<Int>
)
