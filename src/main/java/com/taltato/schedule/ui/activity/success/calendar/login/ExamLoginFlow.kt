/*
 * Chains the login steps in a fixed order: fetchExamCookies, then fetchTicket, each awaited before
 * the next starts, and then loginCommunity is launched.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.lifecycle.Observer
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun CoroutineScope.examLoginFlow(
    loginSuccessViewModel: LoginSuccessViewModel,
    cookies: String,
    ticket: String,
    loginCommunityObserver: Observer<String>
): Deferred<Boolean> {
    async {
        fetchExamCookies(loginSuccessViewModel, cookies)
    }.await()
    async {
        fetchTicket(ticket, loginSuccessViewModel)
    }.await()
    // This step is not awaited here, so the caller decides when to wait for the Boolean result of
    // loginCommunity.
    return async {
        loginCommunity(loginSuccessViewModel, loginCommunityObserver)
    }
}
