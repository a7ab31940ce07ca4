/*
 * Joins both cookies with a semicolon, so "a=1" and "b=2" become "a=1;b=2", and passes the result
 * to OneGotoCard.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

fun oneGotoCard(vm: NetWorkViewModel, oneCookie: String,  tgcCookie: String) {
    vm.OneGotoCard("$oneCookie;$tgcCookie")
}
