/*
 * Passes the cookie to the view model's getStudentId; a null cookie throws a NullPointerException.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

fun loadStudentId(
    loginSuccessViewModel: LoginSuccessViewModel,
    cookie: String?
){
    loginSuccessViewModel.getStudentId(cookie!!)
}
