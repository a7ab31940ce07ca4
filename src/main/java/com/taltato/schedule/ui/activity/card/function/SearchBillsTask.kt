/*
 * Runs the next-page request, then arranges for its result to be observed.
 */
package com.taltato.schedule.ui.Activity.card.function

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.runSearchBills(
    vm: LoginSuccessViewModel,
    auth: String,
    page: MutableState<Int>,
    loading: MutableState<Boolean>,
    input: MutableState<String>,
    onResult: (LoginSuccessViewModel) -> Unit
) {
    // Awaited, so the request call finishes before the observer is set up, even when no request
    // was sent.
    async {
        loadNextBillsPage(vm, auth, page, loading, input)
    }.await()
    async {
        observeBillsResult(vm, loading, onResult)
    }
}
