/*
 * Ensures a session for the One service outside WebVPN by checking the stored bearer token, and
 * calls loginOne with the cookies when the token is absent or rejected.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.talvevo.common.logic.state.NetworkUiState as UiState
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun ensureOneLogin(useWebVpn: Boolean, cookies: String, vm: NetWorkViewModel) {
    if (useWebVpn) return
    val token = SharedPrefs.prefs.getString("bearer", "")
    // A missing or empty token skips the check and goes straight to login.
    if (token.isNullOrEmpty()) { loginOne(cookies, vm); return }
    vm.checkOneLogin(token)
    if (((vm.checkOneLoginResp.state.value as? UiState.Success)?.data) == true) return
    loginOne(cookies, vm)
}
