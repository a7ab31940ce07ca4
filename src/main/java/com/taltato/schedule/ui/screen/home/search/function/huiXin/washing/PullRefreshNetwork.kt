/*
 * Turns a pull-to-refresh into a refreshNetwork call that always passes false.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

suspend fun pullRefreshNetwork(refreshNetwork: suspend (Boolean) -> Unit) {
    refreshNetwork(false)
}
