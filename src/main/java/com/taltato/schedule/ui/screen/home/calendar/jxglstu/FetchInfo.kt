/*
 * Hands the cookie to the view model's getInfo and suspends until it returns.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun fetchInfo(vm: NetWorkViewModel, cookie: String) {
    vm.getInfo(cookie)
}
