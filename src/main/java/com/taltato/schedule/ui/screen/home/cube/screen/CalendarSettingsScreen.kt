/*
 * Calendar settings. The default calendar is a CourseType code kept in the SWITCH_DEFAULT_CALENDAR
 * pref and mirrored in local state so its radio moves at once. Auto term and live reminders are
 * collected from DataStore. Exporting lessons to the system calendar runs three steps in one
 * coroutine: loading on, adding the course events, loading off. Deleting launches its own block.
 * Both rows need the context to be an Activity and are disabled otherwise. The reminder minutes in
 * time are shared by the export row's summary, the export itself and EventUiContent.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType
import com.taltato.schedule.ui.screen.home.calendar.multi.EventUiContent
import com.taltato.schedule.ui.screen.home.calendar.multi.eventUiAddCourseToEvent
import com.taltato.schedule.ui.screen.home.calendar.multi.eventUiDeleteAllCourseEvents
import com.taltato.schedule.ui.screen.home.calendar.multi.eventUiSetLoadingOff
import com.taltato.schedule.ui.screen.home.calendar.multi.eventUiSetLoadingOn
import com.taltato.schedule.ui.screen.home.calendar.multi.reminderTimeSummary
import com.taltato.schedule.ui.screen.home.cube.SettingsPage
import kotlinx.coroutines.launch

/**
 * Calendar settings: the default calendar (pref SWITCH_DEFAULT_CALENDAR, read by the calendar and
 * focus tabs and the widget when they start), the auto term, the export of the term's lessons to
 * the phone's calendar and the live reminders.
 */
@Composable
fun CalendarSettingsScreen() {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Null when the context is not an Activity, which disables the export and delete rows below.
    val activity = context as? Activity
    // Read from prefs once; JXGLSTU's code is used when nothing is saved.
    val defaultCalendar = remember { mutableIntStateOf(SharedPrefs.prefs.getInt("SWITCH_DEFAULT_CALENDAR", CourseType.JXGLSTU.code)) }
    val autoTerm = DataStoreManager.autoTerm.collectAsState(false)
    val liveReminder = DataStoreManager.liveCourseReminder.collectAsState(false)
    // Minutes before a lesson that its calendar event reminds
    val time = remember { mutableIntStateOf(15) }
    // Keeps the export row disabled and shows "正在写入" while an export runs.
    val loading = remember { mutableStateOf(false) }
    val color = MaterialTheme.colorScheme.surface
    SettingsPage("课程表设置") {
        DividerTextExpandedWith("默认课程表") {
            CustomCard(color = color) {
                // One radio row per CourseType entry, matched by code.
                CourseType.entries.forEach { type ->
                    TransplantListItem(
                        headlineContent = { Text(type.label.asString()) },
                        trailingContent = { RadioButton(selected = defaultCalendar.intValue == type.code, onClick = null) },
                        modifier = Modifier.clickable {
                            // The pref is saved first, then the local state is set, because the
                            // state does not watch the pref.
                            SharedPrefs.saveInt("SWITCH_DEFAULT_CALENDAR", type.code)
                            defaultCalendar.intValue = type.code
                        }
                    )
                }
            }
        }
        DividerTextExpandedWith("学期") {
            CustomCard(color = color) {
                // The auto-term switch gets the scope and the collected autoTerm state.
                TransplantListItem(
                    headlineContent = { Text("自动切换学期") },
                    supportingContent = { Text("按当前月份选定学期") },
                    trailingContent = { CalendarSettingsSwitch(scope, autoTerm) }
                )
            }
        }
        DividerTextExpandedWith("系统日历") {
            CustomCard(color = color) {
                TransplantListItem(
                    headlineContent = { Text("导出课程到系统日历") },
                    supportingContent = { Text(if (loading.value) "正在写入" else reminderTimeSummary(time)) },
                    modifier = Modifier.clickable(enabled = activity != null && !loading.value) {
                        // The steps run in order in one coroutine, so loading turns off only after
                        // the add step returns.
                        scope.launch {
                            eventUiSetLoadingOn(loading)(this)
                            // activity!! holds because the row is disabled when activity is null.
                            eventUiAddCourseToEvent(activity!!, time)(this)
                            eventUiSetLoadingOff(loading)(this)
                        }
                    }
                )
                PaddingHorizontalDivider()
                TransplantListItem(
                    headlineContent = { Text("删除已导出的课程") },
                    modifier = Modifier.clickable(enabled = activity != null) {
                        // The block from eventUiDeleteAllCourseEvents is launched as is, in this
                        // screen's scope.
                        scope.launch(block = eventUiDeleteAllCourseEvents(activity!!))
                    }
                )
            }
            // Gets the same time state, so a change made here shows in the export summary and is
            // used by the next export.
            EventUiContent(context, time, scope, activity, liveReminder)
        }
    }
}
