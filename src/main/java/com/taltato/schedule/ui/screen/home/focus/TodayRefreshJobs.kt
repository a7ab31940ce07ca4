/*
 * Four jobs that each build a task or loader around the value it serves and call it at once;
 * fetchData is the only one that suspends.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.runtime.MutableState
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

// The four jobs refreshToday runs side by side

internal fun syncTimeNow(timeNow: MutableState<String>) = TimeNowUpdater(timeNow)()

/**
 * The caller waits here until NetworkRefreshTask's call returns, with ifSaved handed on as given.
 */
internal suspend fun fetchData(vm: NetWorkViewModel, ifSaved: Boolean) = NetworkRefreshTask(vm, ifSaved)()

internal fun fetchNetCourses(netCourseList: MutableState<List<GithubIoSchedule>>) = NetCourseLoader(netCourseList)()

internal fun fetchSchedules(scheduleList: MutableState<List<GithubIoSchedule>>) = ScheduleLoader(scheduleList)()
