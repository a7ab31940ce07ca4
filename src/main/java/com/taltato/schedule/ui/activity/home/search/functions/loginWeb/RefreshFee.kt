/*
 * Requests the web fee through getFee, putting "bearer " before the token and choosing
 * FeeType.WEB.
 */
package com.taltato.schedule.ui.activity.home.search.functions.loginWeb

import com.taltato.schedule.logic.beans.zjgd.FeeType
import com.taltato.schedule.viewmodel.NetWorkViewModel

suspend fun refreshFee(vm: NetWorkViewModel,auth:String){
    vm.getFee("bearer $auth", FeeType.WEB)
}
