/*
 * Passes the view model's infoValue, the LiveData that refreshInfoState observes, to
 * reEmptyLiveDta.
 */
package com.taltato.schedule.ui.activity.home.search.functions.loginWeb

import com.taltato.schedule.logic.utils.data.reEmptyLiveDta
import com.taltato.schedule.viewmodel.NetWorkViewModel

suspend fun reEmptyFlowInfo(vm: NetWorkViewModel){
    reEmptyLiveDta(vm.infoValue)
}
