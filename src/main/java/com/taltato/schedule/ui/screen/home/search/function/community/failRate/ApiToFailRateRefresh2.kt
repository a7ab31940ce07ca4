/*
 * Wraps a suspending refresh callback so callers can run it with function-call syntax.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.failRate

class ApiToFailRateRefresh2(
    private val refreshNetwork: suspend () -> Unit
){
    suspend operator fun invoke() = refreshNetwork()
}
