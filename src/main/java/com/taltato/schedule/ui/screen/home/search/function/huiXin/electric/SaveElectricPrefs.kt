/*
 * Persists the chosen building, end number and room to shared preferences and builds a display
 * label from them. Before saving, it clears showItem4 and passes electricData to reEmptyLiveDta.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.util.network.state.reEmptyLiveDta
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

fun saveElectricPrefs(
    vm: NetWorkViewModel,
    showItem4: MutableState<Boolean>,
    buildingsNumber: MutableState<String>,
    endNumber: MutableState<String>,
    roomNumber: MutableState<String>,
    region: MutableState<String>
) {
    showItem4.value = false
    reEmptyLiveDta(vm.electricData)
    SharedPrefs.saveString("BuildNumber", buildingsNumber.value)
    SharedPrefs.saveString("EndNumber", endNumber.value)
    SharedPrefs.saveString("RoomNumber", roomNumber.value)
    // RoomText joins building, room and region with building and dormitory suffixes. For example,
    // 5 and 302 give "5号楼302寝室" followed by the region.
    SharedPrefs.saveString(
        "RoomText",
        buildingsNumber.value + "号楼" + roomNumber.value + "寝室" + region.value
    )
}
