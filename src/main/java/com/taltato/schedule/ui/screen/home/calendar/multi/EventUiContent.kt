/*
 * Draws a card with two tappable rows for the course reminder notifications. The first row asks
 * for notification permission when an activity is given, then launches toggleLiveCourseReminder in
 * the passed scope. Its title and summary come from enable and time, so they redraw as those
 * states change. The second row calls cancelAll, then scheduleAll, then showCurrentWindowCourses,
 * saves the reminder setting as on and toasts the count.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.CourseLiveUpdateScheduler
import com.taltato.schedule.logic.util.sys.PermissionSet
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.container.cardNormalColor
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EventUiContent(context: Context,
                   time: State<Int>,
                   scope: CoroutineScope, activity: Activity?,
                   enable: State<Boolean>) {
    CustomCard(color = cardNormalColor()) {
        TransplantListItem(
            modifier = Modifier.clickable {
                // Permission is asked for only when activity is non-null, but the toggle below is
                // launched on every tap either way.
                activity?.let { act ->
                    PermissionSet.checkAndRequestNotificationPermission(act)
                }
                // The toggle starts right after the permission call, and its outcome is not
                // checked here.
                scope.launch {
                    toggleLiveCourseReminder(context, enable)
                }
            },
            headlineContent = {
                Text(text = liveCourseReminderTitle(enable))
            },
            overlineContent = {
                Text(text = "新版通知栏功能")
            },
            supportingContent = {
                Text(text = reminderTimeSummary(time))
            }
        )
        PaddingHorizontalDivider()
        TransplantListItem(
            modifier = Modifier.clickable {
                scope.launch {
                    // The calls run in sequence in one coroutine, so scheduleAll always follows
                    // cancelAll and the toast reports scheduleAll's returned count.
                    CourseLiveUpdateScheduler.cancelAll(context)
                    val scheduled = CourseLiveUpdateScheduler.scheduleAll(context)
                    CourseLiveUpdateScheduler.showCurrentWindowCourses(context)
                    // The setting is saved as on even when scheduled is zero.
                    DataStoreManager.saveLiveCourseReminder(true)
                    showToast("已刷新 Live Activity 提醒，共调度${scheduled}节课")
                }
            },
            headlineContent = {
                Text(text = "刷新 Live Activity 提醒")
            },
            overlineContent = {
                Text(text = "通知栏插件")
            },
            supportingContent = {
                Text(text = "显示所有当前课程持续性提醒（开发者选项）")
            }

        )
    }

}
