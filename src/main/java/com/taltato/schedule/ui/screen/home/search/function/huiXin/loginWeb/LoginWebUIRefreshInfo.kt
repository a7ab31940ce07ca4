/*
 * Refreshes the view model's infoValue by passing it to reEmptyLiveDta and takes no other
 * arguments.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.loginWeb

import com.taltato.schedule.logic.util.network.state.reEmptyLiveDta
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun refreshInfo(
    vm: NetWorkViewModel
) {
    reEmptyLiveDta(
        vm.infoValue
    )
}
