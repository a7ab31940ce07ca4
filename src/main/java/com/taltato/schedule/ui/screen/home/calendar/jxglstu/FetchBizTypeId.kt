/*
 * Hands the cookie to the view model's getBizTypeId and suspends until it returns.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun fetchBizTypeId(vm: NetWorkViewModel, cookie: String) {
    vm.getBizTypeId(cookie)
}
