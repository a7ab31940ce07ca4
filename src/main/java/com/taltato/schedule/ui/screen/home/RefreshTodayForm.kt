/*
 * Calls clear on the today-form response, then calls getToday with the community token.
 */
package com.taltato.schedule.ui.screen.home

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun refreshTodayForm(vm: NetWorkViewModel, communityToken: String) {
    vm.todayFormCommunityResponse.clear()
    vm.getToday(communityToken)
}
