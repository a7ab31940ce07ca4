/*
 * Builds a no-argument function that, each time it is invoked, starts runDormitoryScore in a new
 * coroutine, passing through all nine UI states and the view model.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchDormitoryScore(
    buildingsNumber: MutableState<String>,
    roomNumber: MutableState<String>,
    nsBoolean: MutableState<Boolean>,
    showitem4: MutableState<Boolean>,
    vm: LoginSuccessViewModel,
    clicked: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    code: MutableState<String>,
    ns: MutableState<String>
) = fun() {
    // The scope has its own Job and no dispatcher, so the work runs on Dispatchers.Default and no
    // UI lifecycle cancels it.
    CoroutineScope(Job()).launch {
        runDormitoryScore(buildingsNumber, roomNumber, nsBoolean, showitem4, vm, clicked, loading, code, ns)
    }
}
