/*
 * Requests the student id with the cookie; a null cookie throws NullPointerException.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

fun fetchStudentId(vm: NetWorkViewModel, cookie: String?) {
    vm.getStudentId(cookie!!)
}
