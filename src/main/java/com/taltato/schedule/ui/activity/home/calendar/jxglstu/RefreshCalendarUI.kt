/*
 * Forwards its arguments unchanged to calendarScreenRefreshUI, with showAll moved from first to
 * last place.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.taltato.schedule.viewmodel.UIViewModel

fun refreshCalendarUI(
    showAll: Boolean,
    clearUnit: (tableAll: List<SnapshotStateList<String>>) -> Unit,
    tableAll: List<SnapshotStateList<String>>,
    table: List<SnapshotStateList<String>>,
    distinctUnit: (tableAll: List<SnapshotStateList<String>>) -> Unit,
    changeWeeks: MutableState<Long>,
    vmUI: UIViewModel
) {
        // The argument order matches calendarScreenRefreshUI, with showAll last; clearUnit and
        // distinctUnit are passed on here, not called.
        calendarScreenRefreshUI(
            clearUnit,
            tableAll,
            table,
            distinctUnit,
            changeWeeks,
            vmUI,
            showAll
        )
}
