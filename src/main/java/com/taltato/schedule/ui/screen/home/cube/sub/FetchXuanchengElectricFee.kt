/*
 * Requests the Xuancheng electric fee through the view model, prefixing the token with bearer and
 * passing the input on unchanged.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun fetchXuanchengElectricFee(vm: NetWorkViewModel, auth: String, input: String) {
    vm.getFee("bearer $auth", HuiXinFeeType.ELECTRIC_XUANCHENG, input)
}
