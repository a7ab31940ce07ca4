/*
 * Compares the current grade total with a stored count and emits the change. It runs only when the
 * focus setting is ALWAYS, or ONLY_VACATION while in vacation. It reads the cached grades first
 * and fetches them at most once.
 */
package com.taltato.schedule.ui.screen.home

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.model.choice.GradeAutoCheckMode
import com.taltato.schedule.ui.util.state.GlobalEventHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState

import kotlinx.coroutines.flow.first

suspend fun refreshGradeCount(vm: NetWorkViewModel, uniAppJwt: String) {
    val focusMode = DataStoreManager.enableShowFocusGrade.first()
    val autoCheckGradeEnable = when (focusMode) {
        GradeAutoCheckMode.ONLY_VACATION.code -> DateTimeManager.isInVacation()
        GradeAutoCheckMode.ALWAYS.code -> true
        else -> false
    }
    if (!autoCheckGradeEnable) return

    // The total is the sum of the list sizes in the grade map, so sizes 3 and 4 give 7. It is null
    // unless the state is Success.
    var totalGradeCount: Int? = (vm.uniAppGradesResp.state.first() as? NetworkUiState.Success)
        ?.data?.entries?.sumOf { it.value.size }

    if (totalGradeCount == null) {
        vm.getUniAppGrades(uniAppJwt)
        totalGradeCount = (vm.uniAppGradesResp.state.first() as? NetworkUiState.Success)
            ?.data?.entries?.sumOf { it.value.size }
    }
    // If even the fetch did not give Success, it neither emits nor saves.
    if (totalGradeCount == null) return

    val previousCount = DataStoreManager.uniAppGradeCount.first()
    when {
        // No stored count yet: store the current one as the baseline
        previousCount < 0 -> DataStoreManager.saveUniAppGradeCount(totalGradeCount)
        // An unchanged total emits 0 and leaves the stored count as it is.
        previousCount == totalGradeCount -> GlobalEventHolder.gradeCountCheckCallback.emit(0)
        else -> {
            // A stored 7 and a current 9 emit 2 and then save 9. A drop gives a negative value.
            GlobalEventHolder.gradeCountCheckCallback.emit(totalGradeCount - previousCount)
            DataStoreManager.saveUniAppGradeCount(totalGradeCount)
        }
    }
}
