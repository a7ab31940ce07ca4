/*
 * Fetches borrowed books, sending subToken under the Bearer scheme.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

fun loadBorrowBooks(vm: NetWorkViewModel, subToken: String) {
    vm.getBorrowBooks("Bearer " + subToken)
}
