/*
 * Adds course events to the calendar through addCourseToEvent with the activity and time's current
 * value, returning that call's Int.
 */
package com.taltato.schedule.ui.activity.home.calendar.multi

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import com.taltato.schedule.logic.util.sys.addCourseToEvent
import com.taltato.schedule.viewmodel.UIViewModel

suspend fun addCourseEvents(vmUI: UIViewModel, activity: Activity, time: MutableIntState): Int {
    // Reads time once.
    return addCourseToEvent(activity, time.intValue)
}
