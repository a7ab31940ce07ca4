package com.taltato.schedule.ui.screen.grade.analysis

import com.taltato.schedule.logic.network.repo.UniAppRepository
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.flow.first

internal suspend fun refreshAverageGrades(vm: NetWorkViewModel) {
    var token = DataStoreManager.uniAppJwt.first()
    // Without a stored token, log in first and read the fresh one
    if (token.isEmpty()) {
        // A failed login returns before the clear below, so previously loaded grades stay in
        // uniAppGradesResp.
        if (!UniAppRepository.login()) return
        token = DataStoreManager.uniAppJwt.first()
    }
    // Cleared only after a token exists, just before the new request.
    vm.uniAppGradesResp.clear()
    vm.getUniAppGrades(token)
}
