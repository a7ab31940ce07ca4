package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hands this term's lesson ids to [lessonIdObserver] (which asks for their datum): the observer is
 * attached on the main thread, then the ids are requested.
 */
suspend fun fetchDatum(vm: NetWorkViewModel, lessonIdObserver: Observer<List<Int>>) {
    withContext(Dispatchers.Main) { vm.lessonIds.observeForever(lessonIdObserver) }
    vm.getLessonIds()
}

/** The observer [fetchDatum] takes: it asks for the datum of the ids it is handed, and leaves with the caller. */
@Composable
fun rememberLessonIdObserver(vm: NetWorkViewModel): Observer<List<Int>> {
    val scope = rememberCoroutineScope()
    val observer = remember { Observer<List<Int>> { ids -> scope.launch { vm.getDatum(ids) } } }
    DisposableEffect(Unit) { onDispose { vm.lessonIds.removeObserver(observer) } }
    return observer
}
