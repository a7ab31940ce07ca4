package com.taltato.schedule.ui.activity.home.calendar.multi

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.utils.addCourseToEvent
import com.taltato.schedule.logic.utils.delCourseEvents
import com.taltato.schedule.viewmodel.UIViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Replaces the course events in the calendar: show loading, delete old events, add new ones, hide loading
suspend fun CoroutineScope.saveCourseEvents(
    vmUI: UIViewModel,
    activity: Activity,
    time: MutableIntState,
    loading: MutableState<Boolean>
) {
    async { loading.value = true }.await()
    // Each step is awaited before the next starts, so deletion ends before adding begins.
    async { delCourseEvents(vmUI, activity) }.await()
    async { addCourseToEvent(vmUI, activity, time.intValue) }.await()
    // Not awaited, so this function can return before loading goes back to false.
    launch { loading.value = false }
}
