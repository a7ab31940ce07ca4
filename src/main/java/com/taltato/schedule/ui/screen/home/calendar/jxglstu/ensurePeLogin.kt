/*
 * Ensures a PE session outside WebVPN: the stored PE token is checked, and goToPe runs with the
 * cookies when the token is missing or not confirmed.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.talvevo.common.logic.state.NetworkUiState as UiState
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun ensurePeLogin(useWebVpn: Boolean, vm: NetWorkViewModel, cookies: String) {
    // With WebVPN on, this function does no PE login step.
    if (useWebVpn) return
    val peToken = SharedPrefs.prefs.getString("PE", "")
    if (peToken.isNullOrEmpty()) { vm.goToPe(cookies); return }
    vm.checkPeLogin(peToken)
    if (((vm.checkPeLoginResp.state.value as? UiState.Success)?.data) == true) return
    vm.goToPe(cookies)
}
