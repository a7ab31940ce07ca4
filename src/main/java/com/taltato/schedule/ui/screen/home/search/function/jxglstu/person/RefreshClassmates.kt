/*
 * Reloads classmates by clearing the previous results, then requesting them again with the auth
 * from getWxAuth.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import com.taltato.schedule.ui.screen.home.getWxAuth
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun refreshClassmates(netWorkViewModel: NetWorkViewModel){
    // With no auth, the old results stay untouched.
    val r = getWxAuth()?:return
    netWorkViewModel.wxClassmatesResponse.clear()
    netWorkViewModel.wxGetClassmates(r)
}
