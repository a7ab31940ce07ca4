/*
 * Calls the given suspend refresh callback once, passing false.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

suspend fun refreshNetworkOnce(refreshNetwork : suspend (Boolean)->Unit){
    refreshNetwork(false)
}
