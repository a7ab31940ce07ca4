/*
 * Calls OneGoto with the cookie, waits for it to finish, then pauses 500 ms before calling
 * getToken_2.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun  CoroutineScope.oneGotoAndGetToken(
    vm: NetWorkViewModel,
    cookie: String,
) {
    val oneGotoJob = async{vm.OneGoto(cookie)}
    oneGotoJob.await()
    // Each await finishes before the next step starts, so the two calls never overlap.
    val tokenJob = async{delay(500L);vm.getToken_2()}
    tokenJob.await()
}
