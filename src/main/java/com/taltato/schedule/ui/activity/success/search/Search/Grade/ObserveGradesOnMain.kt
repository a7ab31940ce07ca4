/*
 * On the main thread, registers a shared observer on the view model's grade data that starts grade
 * loading on success.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.util.network.state.SingleForeverObserver

/**
 * Every call to observeGradesOnMain reuses this one observer instance.
 */
private val gradeObserver = SingleForeverObserver<String?>()

suspend fun observeGradesOnMain(vm: LoginSuccessViewModel, loading: MutableState<Boolean>): Boolean {
    val mainHandler = Handler(Looper.getMainLooper())
    // Returns whether the task was queued on the main looper, not whether the observer was
    // registered.
    return mainHandler.post {
        gradeObserver.observe(vm.gradeData) { result ->
            observeGradeResult(result, loading)
        }
    }
}
