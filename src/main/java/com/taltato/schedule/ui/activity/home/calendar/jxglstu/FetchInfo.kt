package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

/** Second step: fetches the student's info. */
internal fun fetchInfo(vm: NetWorkViewModel, cookie: String) {
    // This starts only after fetchBizTypeId returns, and loadStudentInfo does not await it.
    vm.getInfo(cookie)
}
