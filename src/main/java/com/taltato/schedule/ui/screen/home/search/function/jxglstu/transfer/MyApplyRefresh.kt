/*
 * Clears the view model's stored apply info, then requests it again for this student and batch.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun myApplyRefresh(
    vm: NetWorkViewModel,
    studentId: String,
    batchId: Int
) {
    vm.myApplyInfoData.clear()
    vm.getMyApplyInfo(studentId, batchId)
}
