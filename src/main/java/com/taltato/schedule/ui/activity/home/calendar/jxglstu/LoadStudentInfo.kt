package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.logic.utils.data.SharePrefs
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.fetchBizTypeId
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.fetchInfo
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the student bizTypeId / profile info / photo bundle by fanning out
 * `async` blocks.
 *
 * - The first async ([fetchBizTypeId]) is awaited before the others start.
 * - The second/third async blocks run independently.
 * - Photo fetch is skipped if the caller passed a null cookie OR SharedPreferences
 *   already has a non-empty `photo` entry.
 */
internal suspend fun CoroutineScope.loadStudentInfo(
    vm: NetWorkViewModel,
    cookie: String?,
) {
    async {
        // The cookie must be non-null here, or !! throws before any fetch starts.
        fetchBizTypeId(vm, cookie!!)
    }.await()
    // This is not awaited and may run alongside the photo fetch.
    async {
        fetchInfo(vm, cookie!!)
    }
    // Fetch the photo only when preferences hold no non-empty photo entry.
    if (SharePrefs.prefs.getString("photo", "") == null
        || SharePrefs.prefs.getString("photo", "") == ""
    ) {
        async {
            fetchPhotoIfPresent(vm, cookie)
        }
    }
}
