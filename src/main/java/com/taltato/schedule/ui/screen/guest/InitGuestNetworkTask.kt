/*
 * Wraps initGuestNetwork with its two view models so callers can run it through one suspend call.
 */
package com.taltato.schedule.ui.screen.guest

import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

class InitGuestNetworkTask(
    private val vm: NetWorkViewModel,
    private val vm2: LoginViewModel
) {
    suspend operator fun invoke() {
        initGuestNetwork(vm, vm2)
    }

}
