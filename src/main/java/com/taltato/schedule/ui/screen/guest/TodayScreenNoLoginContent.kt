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
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.model.Schedule
import com.taltato.schedule.ui.screen.home.focus.funiction.NetCourseItem
import com.taltato.schedule.ui.screen.home.focus.funiction.ScheduleItem
import dev.chrisbanes.haze.HazeState

/**
 * Page selects the branch. If tabLeft equals tabRight, the left branch wins. Any other page shows
 * only the top item and the bottom spacer.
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
            TodayTopItem(toolBarPadding = innerPadding)
        }
        if (page == tabLeft) {
            if (showStorageFocus.value) {
                // Read the list once so the item count and every item lambda see the same list.
                val list = customScheduleList.value
                // Custom events come first and only while showStorageFocus is true. Schedules and
                // net courses follow in that order.
                items(list.size) { index ->
                    TodayCustomEventItems(
                        activity = activity,
                        list = list,
                        hazeState = hazeState,
                        refreshDB = refreshDB,
                        index = index
                    )
                }
            }
            items(scheduleList.size) { index ->
                TodayScheduleItems(
                    activity = activity,
                    list = scheduleList,
                    index = index
                )
            }
            items(netCourseList.size) { index ->
                TodayNetCourseItems(
                    activity = activity,
                    list = netCourseList,
                    index = index
                )
            }
        } else if (page == tabRight) {
            if (showStorageFocus.value) {
                val list = customScheduleList.value
                items(list.size) { index ->
                    TodayCustomEventItemsAlt(
                        activity = activity,
                        list = list,
                        hazeState = hazeState,
                        refreshDB = refreshDB,
                        index = index
                    )
                }
            }
            // With a null activity these slots still count as items but draw nothing.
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
            // FocusUI appears only on the right tab, after all course items.
            item {
                FocusUI()
            }
        }
        item {
            // Matches the bottom padding so the last item can scroll clear of the bottom bar.
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}
