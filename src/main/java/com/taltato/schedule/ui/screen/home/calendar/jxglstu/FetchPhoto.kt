/*
 * Calls the view model's getPhoto only for a non-null cookie; a null cookie does nothing.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun fetchPhoto(vm: NetWorkViewModel, cookie: String?) {
    cookie?.let { vm.getPhoto(it) }
}
