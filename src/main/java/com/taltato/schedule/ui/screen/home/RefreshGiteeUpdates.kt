/*
 * Calls clear on the stored update response, then requests updates again.
 */
package com.taltato.schedule.ui.screen.home

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun refreshGiteeUpdates(vm: NetWorkViewModel) {
    vm.giteeUpdatesResp.clear()
    vm.getUpdate()
}
