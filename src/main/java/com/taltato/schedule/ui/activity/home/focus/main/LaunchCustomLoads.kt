/*
 * Starts two separate coroutines in the caller's scope, one for each list, so the net-course and
 * schedule loads run at the same time and each state updates as soon as its own load finishes.
 */
package com.taltato.schedule.ui.activity.home.focus.main

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.db.entity.CustomEventDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchCustomLoads(
    customNetCourseList: MutableState<List<CustomEventDTO>>,
    customScheduleList: MutableState<List<CustomEventDTO>>
)  {
    launch {
        loadCustomNetCourseList(customNetCourseList)
    }

    launch {
        loadCustomScheduleList(customScheduleList)
    }
}
