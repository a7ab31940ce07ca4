package com.taltato.schedule.ui.screen.home.calendar.multi

import android.content.Context
import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.CourseLiveUpdateScheduler
import com.taltato.schedule.logic.util.sys.showToast

/** Turns the live course reminder off when [enable] says it is on, else on with its alarms set. */
suspend fun toggleLiveCourseReminder(context: Context, enable: State<Boolean>) {
    CourseLiveUpdateScheduler.cancelAll(context)
    if (enable.value) {
        DataStoreManager.saveLiveCourseReminder(false)
        showToast("已关闭课程实时提醒")
    } else {
        val scheduled = CourseLiveUpdateScheduler.scheduleAll(context)
        DataStoreManager.saveLiveCourseReminder(true)
        showToast("已开启课程实时提醒，共调度${scheduled}节课")
    }
}

fun liveCourseReminderTitle(enable: State<Boolean>): String =
    if (enable.value) "关闭课程实时提醒" else "开启课程实时提醒"

/** How long before a lesson its calendar event reminds. */
fun reminderTimeSummary(time: State<Int>): String =
    if (time.value < 0) "日历事件不提醒" else "日历事件提前${time.value}分钟提醒"
