/*
 * Detaches an observer from vm.lessonIds by posting the removal to the main looper's Handler.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/**
 * The removal runs later on the main thread, so the observer may still be called after this
 * returns. The result is post's Boolean, telling whether the task was queued.
 */
fun removeLessonIdObserver(vm: NetWorkViewModel, observer: Observer<List<Int>>) =
    Handler(Looper.getMainLooper()).post { vm.lessonIds.removeObserver(observer) }
