/*
 * Builds a suspend block that clears vm.courseData through reEmptyLiveDta and then sets loading
 * and onclick to true, so the body shows the loading animation. Nothing happens until the caller
 * runs the returned block.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.util.network.reEmptyLiveDta
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import kotlinx.coroutines.CoroutineScope

internal fun ApiForCourseSearchRefreshLoad(
    loading: MutableState<Boolean>,
    onclick: MutableState<Boolean>,
    vm: NetWorkViewModel
): suspend CoroutineScope.()->Unit{
    return {
        reEmptyLiveDta(vm.courseData)
        loading.value = true
        onclick.value = true
    }
}
