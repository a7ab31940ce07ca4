package com.taltato.schedule.ui.activity.home.calendar.multi

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import com.taltato.schedule.logic.utils.addCourseToEvent
import com.taltato.schedule.viewmodel.UIViewModel
import kotlinx.coroutines.Job

suspend fun addCourseEvents(vmUI: UIViewModel, activity: Activity, time: MutableIntState): Job {
    // Reads time once; the returned Job is not joined here, so callers must wait on it.
    return addCourseToEvent(vmUI, activity, time.intValue)
}
