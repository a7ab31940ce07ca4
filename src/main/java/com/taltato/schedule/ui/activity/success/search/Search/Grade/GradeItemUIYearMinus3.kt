/*
 * Click callback that sets years to three before the GetDate year, N becoming N - 3, then closes
 * the year menu via showItemYear.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.utils.GetDate

data class GradeItemUIYearMinus3(
    val years: MutableState<Int>,
    private val showItemYear: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // toInt throws NumberFormatException if Date_yyyy is not digits.
        val currentYear = GetDate.Date_yyyy.toInt()
        years.value = currentYear - 3
        showItemYear.value = false
    }
}
