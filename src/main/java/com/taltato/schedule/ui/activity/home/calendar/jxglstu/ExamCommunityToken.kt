/*
 * Forwards a community token to vm.Exam, and makes no call when the token is null.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

fun examCommunityToken(
    communityToken: String?,
    vm: NetWorkViewModel
) {
    communityToken?.let {
        vm.Exam(it)
    }
}
