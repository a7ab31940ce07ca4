/*
 * Passes the view model's formCookie and then postTransferResponse to reEmptyLiveDta, from a
 * suspend function.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import com.taltato.schedule.logic.utils.reEmptyLiveDta
import com.taltato.schedule.viewmodel.NetWorkViewModel

internal suspend fun TransferStatusUISuspend1(vm: NetWorkViewModel) {
    reEmptyLiveDta(vm.formCookie)
    reEmptyLiveDta(vm.postTransferResponse)
}
