package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands this term's lesson ids to [lessonIdObserver] (which asks for their datum): the observer is
 * attached on the main thread, then the ids are requested.
 */
suspend fun fetchDatum(vm: NetWorkViewModel, lessonIdObserver: Observer<List<Int>>) {
    withContext(Dispatchers.Main) { vm.lessonIds.observeForever(lessonIdObserver) }
    vm.getLessonIds()
}
