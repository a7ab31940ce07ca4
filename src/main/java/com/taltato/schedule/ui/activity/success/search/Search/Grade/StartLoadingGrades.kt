/*
 * Runs the delayed grade load as an unawaited child of the receiver scope, so the fetch it returns
 * is dropped.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun CoroutineScope.startLoadingGrades(loading: MutableState<Boolean>) {
    async {
        loadGradesWithDelay(loading)
    }
}
