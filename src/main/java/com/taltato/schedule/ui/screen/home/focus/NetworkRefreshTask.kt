/*
 * Wraps the home screen's network refresh, with a fixed view model and saved flag, so it can be
 * run later as a suspend call.
 */
package com.taltato.schedule.ui.screen.home.focus

import com.taltato.schedule.ui.screen.home.initNetworkRefresh
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

class NetworkRefreshTask(
    private val vm: NetWorkViewModel,
    private val ifSaved: Boolean
) {
    /**
     * Returns whatever initNetworkRefresh returns, and must be called from a coroutine.
     */
    suspend operator fun invoke() = initNetworkRefresh(vm, ifSaved)
}
