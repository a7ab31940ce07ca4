/*
 * Requests the Hefei undergraduate dormitory electric fee through the view model, using the room
 * and building numbers kept in the stored Hefei settings.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun fetchHefeiElectricFee(vm: NetWorkViewModel, auth: String, bean: DataStoreManager.HefeiElectricStorage) {
    vm.getFee("bearer $auth", HuiXinFeeType.ELECTRIC_HEFEI_UNDERGRADUATE, bean.roomNumber, buildingNumber = bean.buildingNumber)
}
