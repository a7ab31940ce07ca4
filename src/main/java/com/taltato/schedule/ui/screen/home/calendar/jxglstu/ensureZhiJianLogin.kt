/*
 * Ensures a ZhiJian session outside WebVPN: the stored ZhiJian token is checked, and gotoZhiJian
 * runs with the cookies if the token is empty or fails the check.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.talvevo.common.logic.state.NetworkUiState as UiState
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun ensureZhiJianLogin(useWebVpn: Boolean, vm: NetWorkViewModel, cookies: String) {
    if (useWebVpn) return
    val zhiJianToken = SharedPrefs.prefs.getString("ZhiJian", "")
    // isNullOrEmpty treats a null token and an empty one alike.
    if (zhiJianToken.isNullOrEmpty()) { vm.gotoZhiJian(cookies); return }
    vm.zhiJianCheckLogin(zhiJianToken)
    if (((vm.zhiJianCheckLoginResp.state.value as? UiState.Success)?.data) == true) return
    vm.gotoZhiJian(cookies)
}
