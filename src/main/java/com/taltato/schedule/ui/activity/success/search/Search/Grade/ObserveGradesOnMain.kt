package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

suspend fun observeGradesOnMain(vm: LoginSuccessViewModel, loading: MutableState<Boolean>): Boolean {
    val mainHandler = Handler(Looper.getMainLooper())
    // observeForever needs the main thread; the Boolean only says whether posting succeeded.
    return mainHandler.post {
        vm.gradeData.observeForever { result ->
            observeGradeResult(result, loading)
        }
    }
}
