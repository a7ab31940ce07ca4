/*
 * Makes sure a second-class session exists before use. Over WebVPN it does nothing. With no stored
 * token it logs in straight away. Otherwise it checks the token and logs in again unless that
 * check reports Success(true).
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.talvevo.common.logic.state.NetworkUiState as UiState
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun ensureSecondClassLogin(useWebVpn: Boolean, vm: NetWorkViewModel, cookies: String) {
    if (useWebVpn) return
    val token = SharedPrefs.prefs.getString("second_class_token", "")
    if (token.isNullOrEmpty()) { vm.goToSecondClass(cookies); return }
    vm.checkSecondClassLogin(token)
    // The check state is read right after the call; any state other than Success with true leads
    // to a new login.
    if (((vm.checkSecondClassLoginResp.state.value as? UiState.Success)?.data) == true) return
    vm.goToSecondClass(cookies)
}
