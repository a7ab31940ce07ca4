/*
 * Runs one dormitory lookup: it fills the inputs and runs the query concurrently, then waits for
 * the query, then registers the xuanquData observer that triggers score loading.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.runDormitoryScore(
    buildingsNumber: MutableState<String>,
    roomNumber: MutableState<String>,
    nsBoolean: MutableState<Boolean>,
    showitem4: MutableState<Boolean>,
    vm: LoginSuccessViewModel,
    clicked: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    code: MutableState<String>,
    ns: MutableState<String>
) {
    // This call is not awaited, so filling the inputs may still be running while the query and the
    // observer steps go ahead.
    async {  fillDormitoryInputs(buildingsNumber, roomNumber, nsBoolean, showitem4) }
    val query = async { queryDormitory(vm, clicked, loading, code, buildingsNumber, ns, roomNumber) }
    // start observing only after the query has finished
    query.await()
    // postObserveXuanqu only queues work on the main looper, so this child finishes almost at
    // once.
    async {  postObserveXuanqu(vm, loading) }
}
