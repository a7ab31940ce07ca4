/*
 * Suspending wrapper that asks NetWorkViewModel to load the account with the stored cookie; call
 * it from a coroutine.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

class RefreshPersonAccount(
    private val vm: NetWorkViewModel,
    private val cookie: String
) {
  suspend operator fun invoke(){
      vm.getAccount(cookie)
  }
}
