package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.NetWorkViewModel
import kotlin.jvm.internal.Ref

// Forwards each response, together with the captured request values, to the transfer status handler
class TransferStatusObserver(
    val cookie: Ref.ObjectRef<String>,
    val vm: NetWorkViewModel,
    val batchId: String,
    val id: Int,
    val telephone: String
) : Observer<String> {

    /**
     * Runs on every emission. batchId, id and telephone are fixed at construction, while cookie is
     * a shared, mutable holder.
     */
    override fun onChanged(value: String) {
        handleTransferStatusResponse(cookie, vm, batchId, id, telephone, value)
    }
}
