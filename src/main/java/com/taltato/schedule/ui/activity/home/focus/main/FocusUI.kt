/*
 * Builds a swipeable screen that shows one day's courses per page under a pull-to-refresh wrapper,
 * followed by user-added events and schedules that each offer a delete action. On first
 * composition one effect starts several jobs: loading courses for the source saved in preferences,
 * running initTodayData, fetching custom events, and ticking the clock each minute. A second
 * effect fetches the custom events again whenever the refreshDB flag flips or the add panel
 * collapses; the delete handlers and TodayCourse flip that flag. Pull-to-refresh runs
 * initTodayData again and then reads the two locally parsed lists again.
 */
package com.taltato.schedule.ui.activity.home.focus.main

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.beans.Schedule
import com.taltato.schedule.logic.beans.community.courseDetailDTOList
import com.taltato.schedule.logic.db.entity.CustomEventDTO
import com.taltato.schedule.logic.utils.DateTimeUtils
import com.taltato.schedule.logic.utils.JxglstuCourseSchedule
import com.taltato.schedule.logic.utils.data.SharePrefs
import com.taltato.schedule.logic.utils.parse.ParseJsons
import com.taltato.schedule.ui.activity.home.calendar.multi.CourseType
import com.taltato.schedule.ui.utils.components.RefreshIndicator
import com.taltato.schedule.viewmodel.LoginViewModel
import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These are pager page indices. The page lambda compares only against TAB_LEFT, so any other page
 * index shows the tomorrow lists.
 */
private const val TAB_LEFT = 0
private const val TAB_RIGHT = 1

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun TodayScreen(
    vm: NetWorkViewModel,
    vm2: LoginViewModel,
    innerPadding: PaddingValues,
    vmUI: UIViewModel,
    ifSaved: Boolean,
    extra: Boolean,
    state:PagerState,
    hazeState: HazeState
) {
    // Read once from ParseJsons on first composition. Later it changes only in the pull-to-refresh
    // handler, never in the refreshDB effect.
    var scheduleList by remember { mutableStateOf(ParseJsons.getSchedule()) }
    var netCourseList by remember { mutableStateOf(ParseJsons.getNetCourse()) }
    var refreshing by remember { mutableStateOf(false) }
    // Clock text handed to TodayCourse; the minute ticker below and each pull refresh update it.
    var timeNow by remember{ mutableStateOf(DateTimeUtils.time_HH_MM) }
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    // refreshing is set true first and false only after both lists are read again, so the
    // indicator covers the whole sequence.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = {
        scope.launch {
            refreshing = true
            timeNow = DateTimeUtils.time_HH_MM
            initTodayData(vm, vm2, vmUI, ifSaved)
            // Read only after initTodayData returns. A pull refresh does not reload the course
            // lists or the custom events.
            scheduleList = ParseJsons.getSchedule()
            netCourseList = ParseJsons.getNetCourse()
            refreshing = false
        }
    })
    // Only its changes matter, not its value. Delete handlers invert it and the second
    // LaunchedEffect is keyed on it, so each flip fetches the custom events again.
    var refreshDB by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    val isAtTop by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 } }

    // Read from preferences on every recomposition, defaulting to the community source. Only the
    // COMMUNITY and JXGLSTU codes load courses below; any other stored code leaves both course
    // lists empty.
    val courseDataSource = SharePrefs.prefs.getInt("SWITCH_DEFAULT_CALENDAR", CourseType.COMMUNITY.code)
    // Stays "00:00" until the community loader reports a value through onLastTimeUpdate;
    // jxglstuLastTime works the same way for the other loader.
    var lastTime by remember { mutableStateOf("00:00") }

    var tomorrowCourseList by remember { mutableStateOf(emptyList<List<courseDetailDTOList>>()) }// 明日泉城的列表
    var todayCourseList by remember { mutableStateOf(emptyList<List<courseDetailDTOList>>()) }// 今日泉城的列表
    var jxglstuLastTime by remember { mutableStateOf("00:00") }
    var tomorrowJxglstuList by remember { mutableStateOf(emptyList<JxglstuCourseSchedule>()) }// 明日本科教务的列表
    var todayJxglstuList by remember { mutableStateOf(emptyList<JxglstuCourseSchedule>()) }// 今日本科教务的列表
    // Both lists start empty and are filled by the custom event fetches. TodayCourse receives them
    // joined, with courses before schedules.
    var customNetCourseList by remember { mutableStateOf(emptyList<CustomEventDTO>()) }
    var customScheduleList by remember { mutableStateOf(emptyList<CustomEventDTO>()) }

// 加载今日课程
    LaunchedEffect(Unit) {
        // The four launches are children of the effect's scope and run at the same time, so none
        // waits on another. All are cancelled when the screen leaves composition.
        launch {
            // courseDataSource is captured when the effect starts. Because the effect is keyed on
            // Unit, a later preference change starts no new load while this screen stays composed.
            when (courseDataSource) {
                CourseType.COMMUNITY.code -> loadTodayCommunityCourse(
                    onLoadError = { vmUI.updateError(true) },
                    onLastTimeUpdate = {lastTime = it},
                    onTodayCourses = {todayCourseList = it},
                    onTomorrowCourses = {tomorrowCourseList = it}
                )
                CourseType.JXGLSTU.code -> loadTodayJxglstuCourse(
                    hideExams = false,
                    onLastTimeUpdate = {jxglstuLastTime = it},
                    onTodayCourses = {todayJxglstuList = it},
                    onTomorrowCourses = {tomorrowJxglstuList = it}
                )
            }
        }
        launch {
            initTodayData(vm, vm2, vmUI, ifSaved)
        }
        launch {
            getTyCustomEventCourses(
                onSuccess = { customNetCourseList = it },
                onError = { TopTip (it) }
            )
            // Starts only after getTyCustomEventCourses returns in the same coroutine, so these
            // two fetches run one after the other, unlike the separate launches in the effect
            // below.
            getTyCustomEventSchedules(
                onSuccess = { customScheduleList = it },
                onError = { TopTip (it) }
            )
        }
        // 每分钟更新一次当前时间
        launch {
            // The loop ends only when the effect is cancelled. The delay is not aligned to minute
            // boundaries: if it starts at 10:15:40, the next update comes at 10:16:40, so the
            // shown time can trail the real minute by up to nearly sixty seconds.
            while (true) {
                timeNow = DateTimeUtils.time_HH_MM
                delay(60 * 1000)
            }
        }
    }

    // Wraps the view model flag so it can key the effect below.
    val isAddUIExpanded by remember { derivedStateOf { vmUI.isAddUIExpanded } }

    // This also runs on first composition, so custom events are requested here as well as in the
    // effect above. A change of either key cancels any running pass and starts a new one. While
    // the add panel is expanded, nothing is requested.
    LaunchedEffect(refreshDB, isAddUIExpanded) {
        // 只有当 AddTodayUI 收起时才请求数据
        if (!isAddUIExpanded) {
            launch {
                getTyCustomEventCourses(
                    onSuccess = {
                        customNetCourseList = it
                    },
                    onError = {
                        TopTip(it)
                    }
                )
            }
            launch {
                getTyCustomEventSchedules(
                    onSuccess = {
                        customScheduleList = it
                    },
                    onError = {
                        TopTip(it)
                    }
                )
            }
        }
    }
    Box (
        Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)){
        // Each page builds its own LazyColumn, but all of them share listState, so both pages use
        // the same scroll position.
        HorizontalPager(
            state = state
        ) { page ->
            Scaffold { padding ->
                LazyColumn(
                    contentPadding = PaddingValues(top = 8.dp),
                    state = listState,
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // This item holds the selected day's courses. isCommunity tells TodayCourse
                    // which course list and which last time value apply.
                    item {
                        // 左页为今日课程，右页为明日课程
                        TodayCourse(
                            serverCourses = if (page == TAB_LEFT) todayCourseList else tomorrowCourseList,
                            jxglstuCourses = if (page == TAB_LEFT) todayJxglstuList else tomorrowJxglstuList,
                            activity = activity,
                            hazeState = hazeState,
                            isCommunity = courseDataSource == CourseType.COMMUNITY.code,
                            lastTime = lastTime,
                            jxglstuLastTime = jxglstuLastTime,
                            timeNow = timeNow,
                            customEventCourses = customNetCourseList + customScheduleList,
                            refreshDB = { refreshDB = it }
                        )
                    }
                    // Nothing from here down depends on page, so both pages list the same added
                    // entries. Each schedule has a single date, passed as both start and end.
                    items(customScheduleList) { item ->
                        AddedTodayItem(
                            eventName = item.eventName,
                            startDate = item.date,
                            endDate = item.date,
                            timeRange = "${item.startTime} ~ ${item.endTime}",
                            weekRange = item.weekRange,
                            delete = {
                                deleteTyCustomEventSchedule(
                                    eventId = item.eventId,
                                    onSuccess = {
                                        refreshDB = !refreshDB
                                    },
                                    onError = {
                                        TopTip(it)
                                    }
                                )
                            }
                        )
                    }
                    // Locally parsed schedules pass weekRange "NONE", and their delete goes
                    // through the view model instead of the custom event calls.
                    items(scheduleList) { item ->
                        AddedTodayItem(
                            eventName = item.title,
                            startDate = item.date,
                            endDate = item.date,
                            timeRange = "${item.startTime} ~ ${item.endTime}",
                            weekRange = "NONE",
                            delete = {
                                vm.deleteSchedule(item.id) {
                                    // The outcome is read from the view model's flag inside the
                                    // callback. On success refreshDB flips; otherwise the view
                                    // model's errorText is shown.
                                    if (vm.success_deleteSchedule) {
                                        refreshDB = !refreshDB
                                    } else TopTip(vm.errorText)
                                }
                            }
                        )
                    }
                    // Custom courses span startDate to endDate, unlike the single-date entries
                    // above.
                    items(customNetCourseList) { item ->
                        AddedTodayItem(
                            eventName = item.eventName,
                            startDate = item.startDate,
                            endDate = item.endDate,
                            timeRange = "${item.startTime} ~ ${item.endTime}",
                            weekRange = item.weekRange,
                            delete = {
                                deleteTyCustomEventCourse(
                                    eventId = item.eventId,
                                    onSuccess = {
                                        refreshDB = !refreshDB
                                    },
                                    onError = {
                                        TopTip(it)
                                    }
                                )
                            }
                        )
                    }
                    items(netCourseList) { item ->
                        AddedTodayItem(
                            eventName = item.title,
                            startDate = item.date,
                            endDate = item.date,
                            timeRange = "${item.startTime} ~ ${item.endTime}",
                            weekRange = "NONE",
                            delete = {
                                vm.deleteNetCourse(item.id) {
                                    // Same handling as the schedule delete, but using the net
                                    // course success flag.
                                    if (vm.success_deleteNetCourse) {
                                        refreshDB = !refreshDB
                                    } else TopTip(vm.errorText)
                                }
                            }
                        )
                    }
                }
            }
        }

            // Declared after the pager inside the Box, so it draws above the pages, centred at the
            // top and offset by innerPadding.
            RefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .padding(innerPadding)
                    .align(Alignment.TopCenter)
            )

    }
}
