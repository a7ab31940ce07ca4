/*
 * Click callback that sets years to the year from GetDate and closes the year menu by setting
 * showItemYear to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.utils.GetDate

data class GradeItemUIYearCurrent(
    val years: MutableState<Int>,
    private val showItemYear: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // toInt throws NumberFormatException if Date_yyyy is not all digits.
        val currentYear = GetDate.Date_yyyy.toInt()
        years.value = currentYear
        showItemYear.value = false
    }
}
