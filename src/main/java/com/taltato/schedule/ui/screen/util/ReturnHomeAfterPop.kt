/*
 * Pops the current screen, waits 50 ms and then for the controller's transition, then goes home
 * via Starter and shows a toast.
 */
package com.taltato.schedule.ui.screen.util

import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.logic.util.sys.showToast
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.delay

/**
 * Suspends, so it must be called from a coroutine.
 */
suspend fun returnHomeAfterPop(navController: NavigationController){
    navController.pop()
    delay(50)
    navController.awaitTransition()
    Starter.backToHome(navController)
    showToast("已回到首页")
}
