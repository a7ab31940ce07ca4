/*
 * Asks the view model for grades for one school year and term.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

suspend fun loadGrades(token: String?, vm: LoginSuccessViewModel, years: MutableState<Int>, terms: MutableState<String>) {
    token?.let {
        // A start year y becomes the range "y-(y+1)"; a null token skips the request.
        vm.getGrade(it, "${years.value}-${years.value + 1}", terms.value)
    }
}
