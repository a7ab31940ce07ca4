/*
 * Requests the fee for the NET_XUANCHENG type through the view model, sending the token with a
 * "bearer " prefix.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.loginWeb

import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun refreshFee(
    vm: NetWorkViewModel,
    auth: String
) {
    vm.getFee("bearer $auth", HuiXinFeeType.NET_XUANCHENG)
}
