package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/**
 * Third step: fetch the student photo, but only if the caller passed a non-null [cookie].
 */
internal suspend fun fetchPhotoIfPresent(vm: NetWorkViewModel, cookie: String?) {
    // A null cookie skips the photo request instead of failing.
    if (cookie != null) {
        vm.getPhoto(cookie)
    }
}
