package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

/**
 * First step of the student-info bundle: fires the bizTypeId fetch.
 */
internal fun fetchBizTypeId(vm: NetWorkViewModel, cookie: String) {
    // loadStudentInfo awaits this call before starting the info and photo fetches.
    vm.getBizTypeId(cookie)
}
