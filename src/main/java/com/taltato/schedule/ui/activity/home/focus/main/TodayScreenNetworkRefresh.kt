/*
 * Gives the focus screen a suspending entry point to the home screen's network refresh; nothing is
 * caught here, so any failure comes back from initNetworkRefresh unchanged.
 */
package com.taltato.schedule.ui.activity.home.focus.main

import com.taltato.schedule.ui.screen.home.initNetworkRefresh
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel

/**
 * Hands vm and ifSaved unchanged to initNetworkRefresh.
 */
suspend fun refreshNetwork(
    vm: NetWorkViewModel,
    vm2: LoginViewModel,
    vmUI: UIViewModel,
    ifSaved: Boolean
) {
    initNetworkRefresh(
        vm,
        ifSaved
    )
}
