/*
 * Ensures a stu session outside WebVPN by checking the stored stu token and falling back to
 * goToStu with the cookies.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.talvevo.common.logic.state.NetworkUiState as UiState
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun ensureStuLogin(useWebVpn: Boolean, vm: NetWorkViewModel, cookies: String) {
    if (useWebVpn) return
    val stuToken = SharedPrefs.prefs.getString("stu", "")
    if (stuToken.isNullOrEmpty()) { vm.goToStu(cookies); return }
    vm.checkStuLogin(stuToken)
    // The result is read from the response state right after the check call, and any non-Success
    // or false value leads to goToStu.
    if (((vm.checkStuLoginResp.state.value as? UiState.Success)?.data) == true) return
    vm.goToStu(cookies)
}
