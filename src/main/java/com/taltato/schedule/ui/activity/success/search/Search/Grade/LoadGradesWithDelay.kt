/*
 * After a half-second pause, clears the loading flag and fetches grades at the same time, in the
 * caller's scope.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.datamodel.Community.scoreInfoDTOList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun CoroutineScope.loadGradesWithDelay(loading: MutableState<Boolean>): Deferred<List<scoreInfoDTOList>> {
    delay(500)
    // This child is neither kept nor awaited, so clearing runs alongside the fetch.
    async {
        clearLoading(loading)
    }
    // The caller awaits this for the score list.
    return async {
        fetchGrade()
    }
}
