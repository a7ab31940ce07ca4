package com.taltato.schedule.ui.screen.home.cube.sub

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/** Asks the card platform for the campus-network account of the token kept under "auth"; the answer goes to vm.infoValue. */
suspend fun getWebInfoFromHuiXin(vm: NetWorkViewModel) =
    vm.getFee("bearer ${SharedPrefs.prefs.getString("auth", "")}", HuiXinFeeType.NET_XUANCHENG, target = vm.infoValue)
