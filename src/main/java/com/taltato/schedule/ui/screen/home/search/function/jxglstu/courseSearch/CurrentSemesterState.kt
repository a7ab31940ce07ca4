/*
 * Producer for produceState: the state keeps its initial value until SemesterParser.getSemester()
 * returns, then holds that result.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import androidx.compose.runtime.ProduceStateScope

import com.taltato.schedule.logic.util.parse.SemesterParser

class CurrentSemesterState {
    suspend operator fun ProduceStateScope<Int?>.invoke() {
        value = SemesterParser.getSemester()
    }
}
