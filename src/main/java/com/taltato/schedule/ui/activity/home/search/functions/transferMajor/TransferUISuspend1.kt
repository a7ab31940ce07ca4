/*
 * Calls vm.getTransfer with the cookie and batchId; a null cookie skips the call and returns null.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import com.taltato.schedule.viewmodel.NetWorkViewModel

internal suspend fun TransferUISuspend1(
    cookie: String?,
    vm: NetWorkViewModel,
    batchId: String
): Unit? {
    return cookie?.let {
        vm.getTransfer(
            it,
            batchId
        )
    }
}
