package com.taltato.schedule.ui.activity.home.focus.main

import com.taltato.schedule.ui.activity.home.main.initNetworkRefresh
import com.taltato.schedule.viewmodel.LoginViewModel
import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel

/**
 * Hands every argument, ifSaved included, unchanged to initNetworkRefresh.
 */
fun refreshNetwork(
    vm: NetWorkViewModel,
    vm2: LoginViewModel,
    vmUI: UIViewModel,
    ifSaved: Boolean
) {
    initNetworkRefresh(
        vm,
        vm2,
        vmUI,
        ifSaved
    )
}
