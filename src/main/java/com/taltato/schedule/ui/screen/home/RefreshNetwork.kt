package com.taltato.schedule.ui.screen.home

import com.taltato.schedule.logic.network.repo.CommunityRepository
import com.taltato.schedule.logic.network.repo.UniAppRepository
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate

/** The year whose holiday data is stored (pref "holidayYear", written by the download). */
val holidayYear: String get() = SharedPrefs.prefs.getString("holidayYear", "") ?: ""

/**
 * The focus tab's network refresh. After a CAS login in this session (ifSaved false) the uni-app
 * and community logins are renewed on the ticket-granting cookie; with saved data only (ifSaved
 * true) the stored tokens are used as they are. Returns when every request has finished.
 */
suspend fun initNetworkRefresh(vm: NetWorkViewModel, ifSaved: Boolean) = withContext(Dispatchers.IO) {
    if (holidayYear != LocalDate.now().year.toString()) {
        launch { vm.downloadHoliday() }
    }
    launch {
        if (!ifSaved || DataStoreManager.uniAppJwt.first().isEmpty()) UniAppRepository.login()
        val jwt = DataStoreManager.uniAppJwt.first()
        if (jwt.isEmpty()) return@launch
        launch { runCatching { refreshExams(jwt) } }
        launch { runCatching { refreshCourses(jwt) } }
        launch { runCatching { refreshGradeCount(vm, jwt) } }
    }
    launch {
        if (!ifSaved || SharedPrefs.prefs.getString("TOKEN", null) == null) CommunityRepository.login()
        SharedPrefs.prefs.getString("TOKEN", null)?.let { refreshTodayForm(vm, it) }
    }
}
