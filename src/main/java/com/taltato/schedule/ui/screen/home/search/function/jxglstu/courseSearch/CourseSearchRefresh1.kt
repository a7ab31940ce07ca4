/*
 * Suspending callable that runs the injected network refresh with its flag false.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

class CourseSearchRefresh1(
    private val refreshNetwork: suspend (Boolean) -> Unit,
){
    suspend operator fun invoke() {
        refreshNetwork(false)
    }
}
