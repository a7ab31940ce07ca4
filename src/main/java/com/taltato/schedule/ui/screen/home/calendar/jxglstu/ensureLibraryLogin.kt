/*
 * Keeps a library session ready outside WebVPN: a stored token is reused when the check accepts
 * it, or a new login runs from the cookies.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.talvevo.common.logic.state.NetworkUiState as UiState
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun ensureLibraryLogin(useWebVpn: Boolean, vm: NetWorkViewModel, cookies: String) {
    if (useWebVpn) return
    val lib = SharedPrefs.prefs.getString("LibraryToken", "")
    if (lib.isNullOrEmpty()) { vm.gotoLibrary(cookies); return }
    vm.checkLibraryLogin(lib)
    // Any state other than Success carrying true leads to a new login.
    if (((vm.checkLibraryLoginResp.state.value as? UiState.Success)?.data) == true) return
    vm.gotoLibrary(cookies)
}
