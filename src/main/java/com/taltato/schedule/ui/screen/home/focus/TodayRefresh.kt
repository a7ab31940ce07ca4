/*
 * Refreshes the today screen by raising a refreshing flag, running four updates (clock, view-model
 * data, network courses, schedules) concurrently under one async block, then lowering the flag.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.runtime.MutableState
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun refreshToday(
    scope: CoroutineScope,
    refreshing: MutableState<Boolean>,
    timeNow: MutableState<String>,
    vm: NetWorkViewModel,
    ifSaved: Boolean,
    netCourseList: MutableState<List<GithubIoSchedule>>,
    scheduleList: MutableState<List<GithubIoSchedule>>
) {
    // Set before any job starts, so the flag covers the whole wait.
    refreshing.value = true
    // The jobs are children of the async block, so await() waits for all of them
    scope.async {
        launch { syncTimeNow(timeNow) }
        launch { fetchData(vm, ifSaved) }
        launch { fetchNetCourses(netCourseList) }
        launch { fetchSchedules(scheduleList) }
    }.await()
    // Reached only after every child finishes; if any child throws, await() rethrows and this line
    // is skipped.
    refreshing.value = false
}
