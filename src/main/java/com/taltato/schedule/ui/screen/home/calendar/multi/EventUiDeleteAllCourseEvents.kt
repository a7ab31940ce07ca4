/*
 * Returns a suspend block that removes all course events via delAllCourseEvent for activity when
 * it runs.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import android.app.Activity
import com.taltato.schedule.logic.util.sys.delAllCourseEvent
import kotlinx.coroutines.CoroutineScope

fun eventUiDeleteAllCourseEvents(activity: Activity): suspend CoroutineScope.() -> Unit = {
    delAllCourseEvent(activity)
}
