/*
 * Builds the guest's today list as one lazy column of custom events, schedules and net courses.
 * TodayScreenNoLogin keeps the refresh flag, the current time, a reload flag for the database and
 * the custom event list in remembered state, and starts the loading effects. It reads the schedule
 * and net course lists from MyApiParse again each time the refresh flag changes. It then hands
 * everything to the private content composable, which chooses which rows to show by comparing page
 * with the two tab numbers.
 */
package com.taltato.schedule.ui.screen.guest

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.activity.compose.LocalActivity
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.network.MyApiParse
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.navigation.util.localNavDependencies
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule as Schedule
import com.taltato.schedule.ui.screen.home.focus.funiction.NetCourseItem
import com.taltato.schedule.ui.screen.home.focus.funiction.ScheduleItem
import dev.chrisbanes.haze.HazeState

/**
 * When page equals tabLeft the rows come from the item helper factories; when it equals tabRight,
 * ScheduleItem and NetCourseItem are called directly with todayScreen true and a closing FocusUI
 * item is added. Any other page gets only the two spacers.
 */
@Composable
private fun TodayScreenNoLoginContent(
    scrollState: LazyListState,
    innerPadding: PaddingValues,
    page: Int,
    showStorageFocus: State<Boolean>,
    activity: Activity?,
    hazeState: HazeState,
    scheduleList: List<Schedule>,
    netCourseList: List<Schedule>,
    tabLeft: Int,
    tabRight: Int,
    customScheduleList: MutableState<List<CustomEventDTO>>,
    refreshDB: MutableState<Boolean>,
) {
    LazyColumn(
        state = scrollState
    ) {
        item {
            TodaySpacerItem(innerPadding)(this)
        }
        if (page == tabLeft) {
            if (showStorageFocus.value) {
                // The list is read once so that the item count and the indices used inside items
                // refer to the same snapshot.
                val list = customScheduleList.value
                items(list.size) { index ->
                    CustomEventItems(activity, list, hazeState, refreshDB)(this, index)
                }
            }
            items(scheduleList.size) { index ->
                ScheduleItems(activity, scheduleList)(this, index)
            }
            items(netCourseList.size) { index ->
                NetCourseItems(activity, netCourseList)(this, index)
            }
        } else if (page == tabRight) {
            if (showStorageFocus.value) {
                val list = customScheduleList.value
                items(list.size) { index ->
                    CustomEventHighlightItems(activity, list, hazeState, refreshDB)(this, index)
                }
            }
            items(scheduleList.size) { index ->
                activity?.let {
                    ScheduleItem(
                        schedule = scheduleList[index],
                        todayScreen = true,
                        activity = it
                    )
                }
            }
            items(netCourseList.size) { index ->
                activity?.let {
                    NetCourseItem(
                        schedule = netCourseList[index],
                        todayScreen = true,
                        activity = it
                    )
                }
            }
            item {
                FocusUI()
            }
        }
        item {
            // This matches the bottom inset; with PaddingValues() its height is zero.
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}

/**
 * The focus tab of a guest (MainScreen with isLogin false): the stored custom events, read again
 * when one is deleted, and the developer API's schedules and net courses, read again when the
 * refresh (initGuestNetwork: holidays, update check, developer API) has ended. One page: today's.
 */
@Composable
fun TodayScreenNoLogin(vm: NetWorkViewModel, hazeState: HazeState) {
    // The view model is looked up under the key pair (LoginViewModel class, null); the cast throws
    // if the entry is missing or has another type.
    val loginVm = localNavDependencies.current.map[LoginViewModel::class to null] as LoginViewModel
    val refreshing = remember { mutableStateOf(false) }
    val timeNow = remember { mutableStateOf(DateTimeManager.time_HH_MM) }
    val refreshDB = remember { mutableStateOf(false) }
    val customScheduleList = remember { mutableStateOf(emptyList<CustomEventDTO>()) }
    // The effect is keyed on the flag's value, so every flip of refreshDB, which is passed down to
    // the event rows, reloads the custom events.
    LaunchedEffect(refreshDB.value) { LoadCustomSchedules(customScheduleList)() }
    // With Unit as key, this runs once while the composable stays in the composition.
    LaunchedEffect(Unit) { loadTodayScreenNoLogin(refreshing, timeNow, vm, loginVm) }
    // MyApiParse fields are not observable state, so keying on refreshing is what picks up new
    // data: a false, true, false cycle rereads the list twice.
    val scheduleList = remember(refreshing.value) { MyApiParse.schedule }
    val netCourseList = remember(refreshing.value) { MyApiParse.netCourse }
    // Page 0 with tabLeft 0 and tabRight 1 always selects the left branch, and storage focus is
    // fixed at true, so custom events always show.
    TodayScreenNoLoginContent(
        rememberLazyListState(), PaddingValues(), 0, remember { mutableStateOf(true) }, LocalActivity.current,
        hazeState, scheduleList, netCourseList, 0, 1, customScheduleList, refreshDB
    )
}

/** The right page's closing item; found nowhere, and the guest's focus tab shows only the left page. */
@Composable
private fun FocusUI() {
}
