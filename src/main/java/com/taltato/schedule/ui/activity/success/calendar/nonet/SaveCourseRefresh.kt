/*
 * Runs one course refresh by raising the refreshing flag and updating either the full table and
 * sheet arrays or the filtered ones, as showAll chooses. The flag is then lowered once that update
 * has completed.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.UIViewModel
import com.taltato.schedule.logic.datamodel.Community.courseDetailDTOList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.saveCourseRefresh(
    showAll: Boolean,
    refreshingState: MutableState<Boolean>,
    tableAll: Array<String>,
    sheetAll: Array<courseDetailDTOList>,
    vmUI: UIViewModel,
    weeksState: MutableState<Long>,
    table: Array<String>,
    sheet: Array<courseDetailDTOList>,
) {
    // Both branches use the same weeksState, and only the full update also needs the view model.
    val refreshJob = async {
        refreshingState.value = true
        if (showAll) {
            saveCourseUpdatesAll(tableAll, sheetAll, vmUI, weeksState)
        } else {
            saveCourseUpdates(table, sheet, weeksState)
        }
    }
    // The refreshing flag is cleared only after the update has finished
    refreshJob.await()
    // Lowering the flag is started as a separate coroutine in the receiver scope, and it is not
    // awaited here.
    async {
        refreshingState.value = false
    }
}
