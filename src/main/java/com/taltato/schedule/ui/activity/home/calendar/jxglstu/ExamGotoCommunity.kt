/*
 * Forwards the cookies to the view model's GotoCommunity call and does nothing else.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import com.taltato.schedule.viewmodel.NetWorkViewModel

inline fun examGotoCommunity(vm: NetWorkViewModel, cookies:String){
    vm.GotoCommunity(cookies)
}
