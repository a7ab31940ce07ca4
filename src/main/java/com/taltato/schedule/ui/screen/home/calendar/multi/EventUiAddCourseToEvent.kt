/*
 * Returns a suspend block that calls addCourseToEvent with the value time holds when the block
 * runs, not when it is built.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import android.app.Activity
import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.sys.addCourseToEvent
import kotlinx.coroutines.CoroutineScope

fun eventUiAddCourseToEvent(activity: Activity, time: State<Int>): suspend CoroutineScope.() -> Int = {
    addCourseToEvent(activity, time.value)
}
