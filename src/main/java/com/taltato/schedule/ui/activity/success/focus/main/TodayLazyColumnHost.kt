/*
 * Renders the same two-page row sequence as TodayLazyColumnContent, but as a composable that
 * creates its own LazyColumn bound to scrollState. The scroll position therefore lives in the
 * state object the caller passes in. Because invoke is an operator, an instance is called like a
 * composable function. On the left tab the order is header, courses, schedule rows, exams and
 * MyWangKe or getResult(false) rows. On the right tab it is schedule rows, tomorrow's courses
 * before 19:00, AddedItems rows and a save button. The footer comes last on both tabs.
 */
package com.taltato.schedule.ui.Activity.success.focus.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.ViewModel.UIViewModel
import com.taltato.schedule.logic.utils.GetDate
import com.taltato.schedule.ui.Activity.success.calendar.nonet.getCourseINFO
import com.taltato.schedule.ui.Activity.success.focus.Focus.AddedItems
import com.taltato.schedule.ui.Activity.success.focus.Focus.MySchedule
import com.taltato.schedule.ui.Activity.success.focus.Focus.MyWangKe
import com.taltato.schedule.ui.Activity.success.focus.getResult
import com.taltato.schedule.ui.Activity.success.search.Search.Exam.getExamJXGLSTU

import kotlin.jvm.internal.Ref

private class TodayLazyColumnHost(
    val scrollState: LazyListState,
    val page: Int,
    val tabLeft: Int,
    val weekdayTomorrow: Ref.IntRef,
    val nextWeek: Ref.IntRef,
    val weekdayToday: Ref.IntRef,
    val week: Ref.IntRef,
    val switchServer: Boolean,
    val tabRight: Int,
    val vmUI: UIViewModel,
    val vm: LoginSuccessViewModel,
    val dirty: Int,
    val refreshingDelegate: MutableState<Boolean>,
    val innerPadding: PaddingValues
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The hour check, the Ref.IntRef reads and the list sizes are evaluated when this content
        // lambda runs, not when the host is constructed.
        LazyColumn(
            state = scrollState
        ) {
            // If tabLeft equals tabRight, only this branch runs, and a page matching neither tab
            // gets only the footer.
            if (page == tabLeft) {
                item {
                    TodayHeaderItem(vmUI, vm, dirty, refreshingDelegate)
                }
                // From 19:00 on, tomorrow's courses take the place of today's
                if (GetDate.formattedTime_Hour.toInt() >= 19) {
                    // Only the size is used, so each course row receives its index.
                    items(getCourseINFO(weekdayTomorrow.element, nextWeek.element).size) {
                        TodayCourseItems(it)
                    }
                } else {
                    // Example: at hour 18 this branch shows today's courses from weekdayToday and
                    // week, and the right tab adds tomorrow's. From hour 19 the left tab takes
                    // tomorrow's courses instead.
                    items(getCourseINFO(weekdayToday.element, week.element).size) {
                        TodayCourseItems(it)
                    }
                }
                if (!switchServer) {
                    items(MySchedule().size) { item ->
                        TodayScheduleItems(item)
                    }
                } else {
                    items(getResult(true).size) { item ->
                        TodayScheduleItems(item)
                    }
                }
                val exams = getExamJXGLSTU()
                // The list overload hands each exam element to TodayExamItems directly.
                items(exams) { item ->
                    TodayExamItems(item)
                }
                if (!switchServer) {
                    items(MyWangKe().size) { item ->
                        TodayScheduleItems(item)
                    }
                }
                else {
                    items(getResult(false).size) { item ->
                        TodayScheduleItems(item)
                    }
                }
            } else if (page == tabRight) {
                // Both cases keep the same order as the left tab: the first list, then the second.
                // That is MySchedule then MyWangKe, or getResult(true) then getResult(false).
                if (!switchServer) {
                    items(MySchedule().size) { item ->
                        TodayScheduleItems(item)
                    }
                    items(MyWangKe().size) { item ->
                        TodayScheduleItems(item)
                    }
                } else {
                    items(getResult(true).size) { item ->
                        TodayScheduleItems(item)
                    }
                    items(getResult(false).size) { item ->
                        TodayScheduleItems(item)
                    }
                }

                // Before 19:00, tomorrow's courses are listed on this tab
                if (GetDate.formattedTime_Hour.toInt() < 19) {
                    // From hour 19 the right tab lists no courses, because the left tab is already
                    // showing tomorrow's.
                    items(getCourseINFO(weekdayTomorrow.element, nextWeek.element).size) {
                        TodayCourseItems(it)
                    }
                }
                items(AddedItems().size) { item ->
                    TodayScheduleItems(item)
                }
                item {
                    SaveButton()
                }
            }
            // The footer is outside both branches, so it ends the list on every page.
            item {
                TodayFooter(innerPadding)
            }
        }
    }
}
