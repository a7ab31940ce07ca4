/*
 * Starts the electricity fee query through the view model. It prefixes the token with the bearer
 * scheme and passes the room input unchanged.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

fun fetchElectricFee(vm: NetWorkViewModel, auth: String, input: String) {
    vm.getFee(
        "bearer $auth",
        HuiXinFeeType.ELECTRIC_XUANCHENG,
        input
    )
}
