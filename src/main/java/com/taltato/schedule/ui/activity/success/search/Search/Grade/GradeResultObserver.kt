/*
 * Starts the delayed grade load in a fresh coroutine scope once a grade result reports success.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun observeGradeResult(result: String?, loading: MutableState<Boolean>) {
    // A null result, or one without "success", does nothing, and the loading flag stays as it was.
    if (result?.contains("success") == true) {
        CoroutineScope(Job()).launch {
            startLoadingGrades(loading)
        }
    }
}
