/*
 * Passes the view model's guaguaUserInfo LiveData, the same one observers subscribe to, to
 * reEmptyLiveDta.
 */
package com.taltato.schedule.ui.screen.home.search.function.shower

import com.taltato.schedule.logic.util.network.reEmptyLiveDta
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

private suspend fun showerUIReEmptyGuaGua(vm: NetWorkViewModel){
    reEmptyLiveDta(vm.guaguaUserInfo)
}
