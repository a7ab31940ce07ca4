/*
 * Waits one second, then calls LoginCommunity with the ticket unless it is null.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

import kotlinx.coroutines.delay

suspend inline fun examLoginCommunityDelayed(ticket: String?, vm:NetWorkViewModel){
    delay(1000)
    if (ticket != null) {
        vm.LoginCommunity(ticket)
    }
}
