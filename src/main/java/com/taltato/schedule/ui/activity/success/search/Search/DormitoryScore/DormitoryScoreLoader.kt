/*
 * Starts setDormitoryLoading and getDormitoryScore as two concurrent async children of the
 * receiver scope and awaits neither, so the function returns immediately.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun CoroutineScope.loadDormitoryScore(loading: MutableState<Boolean>, vm: LoginSuccessViewModel) {
    async { setDormitoryLoading(loading) }
    async { getDormitoryScore(vm) }
}
