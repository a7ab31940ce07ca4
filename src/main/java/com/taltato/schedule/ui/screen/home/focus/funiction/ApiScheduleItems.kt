package com.taltato.schedule.ui.screen.home.focus.funiction

import android.app.Activity
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule

/** A schedule of the developer API ("Schedule"); [todayScreen] gives it the highlight, as CustomItem's. */
@Composable
fun ScheduleItem(schedule: GithubIoSchedule, todayScreen: Boolean, activity: Activity) =
    ApiScheduleItem(schedule, "日程", todayScreen)

/** A net course of the developer API ("MyList"); [todayScreen] gives it the highlight, as CustomItem's. */
@Composable
fun NetCourseItem(schedule: GithubIoSchedule, todayScreen: Boolean, activity: Activity) =
    ApiScheduleItem(schedule, "网课", todayScreen)

@Composable
private fun ApiScheduleItem(entry: GithubIoSchedule, label: String, highlight: Boolean) = ListItem(
    headlineContent = { Text(entry.title) },
    overlineContent = { Text(label) },
    supportingContent = { Text(entry.time + (entry.info?.takeIf { it.isNotEmpty() }?.let { "  $it" } ?: "")) },
    leadingContent = timerIcon,
    colors = if (highlight) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors()
)
