/*
 * Produces the xuanquData observer callback, which starts loadDormitoryScore in a fresh scope when
 * a delivered value contains "div".
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun observeXuanquData(loading: MutableState<Boolean>, vm: LoginSuccessViewModel): (String?) -> Unit = { xuanquData ->
    if (xuanquData!!.contains("div")) {
        CoroutineScope(Job()).launch {
            loadDormitoryScore(loading, vm)
        }
    }
}
