/*
 * Builds the rows of a lazy list for one of two pages. The rows and their order depend on which
 * tab the page is, the current hour and the switchServer flag. The class is a Function1 over
 * LazyListScope, so an instance can be passed where a LazyColumn content lambda is expected. The
 * Ref.IntRef holders are read only when invoke runs, so the rows use the week and weekday values
 * current at that moment. Schedule rows come from MySchedule and MyWangKe when switchServer is
 * false, and from getResult otherwise.
 */
package com.taltato.schedule.ui.Activity.success.focus.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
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

private class TodayLazyColumnContent(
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
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // If tabLeft equals tabRight, only this branch runs, and a page matching neither tab gets
        // only the footer.
        if (page == tabLeft) {
            lazyListScope.item {
                TodayHeaderItem(vmUI, vm, dirty, refreshingDelegate)
            }
            // From 19:00 on, tomorrow's courses take the place of today's
            if (GetDate.formattedTime_Hour.toInt() >= 19) {
                // Only the size of the course info is used: each row receives its index, and
                // TodayCourseItems gets that index rather than a course object.
                lazyListScope.items(getCourseINFO(weekdayTomorrow.element, nextWeek.element).size) {
                    TodayCourseItems(it)
                }
            } else {
                // Example: at hour 18 the left tab shows today's courses and the right tab shows
                // tomorrow's. At hour 19 the left tab shows tomorrow's courses and the right tab
                // shows none.
                lazyListScope.items(getCourseINFO(weekdayToday.element, week.element).size) {
                    TodayCourseItems(it)
                }
            }
            if (!switchServer) {
                lazyListScope.items(MySchedule().size) { item ->
                    TodayScheduleItems(item)
                }
            } else {
                // getResult(true) here, and getResult(false) further down, fill the same places
                // that MySchedule and MyWangKe fill when switchServer is false.
                lazyListScope.items(getResult(true).size) { item ->
                    TodayScheduleItems(item)
                }
            }
            val exams = getExamJXGLSTU()
            // This uses the list overload, so each row receives the exam element itself rather
            // than an index.
            lazyListScope.items(exams) { item ->
                TodayExamItems(item)
            }
           if (!switchServer) {
                lazyListScope.items(MyWangKe().size) { item ->
                    TodayScheduleItems(item)
                }
            }
            else {
                lazyListScope.items(getResult(false).size) { item ->
                    TodayScheduleItems(item)
                }
            }

        } else if (page == tabRight) {
            if (!switchServer) {
                lazyListScope.items(MySchedule().size) { item ->
                    TodayScheduleItems(item)
                }
                lazyListScope.items(MyWangKe().size) { item ->
                    TodayScheduleItems(item)
                }
            } else {
                lazyListScope.items(getResult(true).size) { item ->
                    TodayScheduleItems(item)
                }

                lazyListScope.items(getResult(false).size) { item ->
                    TodayScheduleItems(item)
                }
            }
            // Before 19:00, tomorrow's courses are listed on this tab
            if (GetDate.formattedTime_Hour.toInt() < 19) {
                lazyListScope.items(getCourseINFO(weekdayTomorrow.element, nextWeek.element).size) {
                    TodayCourseItems(it)
                }
            }
            // The AddedItems rows and the save button appear only on the right tab, after every
            // other row there.
            lazyListScope.items(AddedItems().size) { item ->
                TodayScheduleItems(item)
            }
            lazyListScope.item {
                SaveButton()
            }
        }
        // This sits outside both branches, so the footer with innerPadding closes the list on
        // every page.
        lazyListScope.item {
            TodayFooter(innerPadding)
        }
    }

}
