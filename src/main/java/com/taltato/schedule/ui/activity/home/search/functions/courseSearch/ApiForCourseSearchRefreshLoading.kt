/*
 * Puts the search screen into its loading state. It first passes vm.courseData to reEmptyLiveDta,
 * then sets both flags.
 */
package com.taltato.schedule.ui.activity.home.search.functions.courseSearch

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.utils.data.reEmptyLiveDta
import com.taltato.schedule.viewmodel.NetWorkViewModel

fun apiForCourseSearchRefreshLoading(
    vm: NetWorkViewModel,
    loadingDelegate: MutableState<Boolean>,
    onclickDelegate: MutableState<Boolean>
){
    reEmptyLiveDta(vm.courseData)
    loadingDelegate.value = true
    // This also sets onclickDelegate, so the result area appears even on the first search.
    onclickDelegate.value = true
}
