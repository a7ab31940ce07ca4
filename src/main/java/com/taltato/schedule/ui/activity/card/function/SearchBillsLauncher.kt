/*
 * Lets a click handler, which cannot suspend, start the next-page search in a new coroutine.
 */
package com.taltato.schedule.ui.Activity.card.function

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The fresh Job is not bound to the composition; with no dispatcher given, it runs on
 * Dispatchers.Default.
 */
fun launchSearchBills(
    vm: LoginSuccessViewModel,
    auth: String,
    page: MutableState<Int>,
    loading: MutableState<Boolean>,
    input: MutableState<String>,
    onResult: (LoginSuccessViewModel) -> Unit
) = CoroutineScope(Job()).launch {
    runSearchBills(vm, auth, page, loading, input, onResult)
}
