/*
 * Calls vm.getFormCookie with the cookie, batchId and the id as text (7 becomes "7"), but only
 * while countFunc is zero.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import com.taltato.schedule.ui.activity.home.search.functions.life.countFunc
import com.taltato.schedule.viewmodel.NetWorkViewModel
import kotlin.jvm.internal.Ref

internal suspend fun TransferStatusUISuspend2(cookie: Ref.ObjectRef<String>, vm: NetWorkViewModel, batchId: String, id: Int) {
    if (countFunc == 0) {
        // A null cookie element skips the request.
        cookie.element?.let {
            vm.getFormCookie(
                it, batchId, id.toString()
            )
        }
    }
}
