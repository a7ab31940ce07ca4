/*
 * Runs the injected network refresh with flag false; it can only be called with a CoroutineScope
 * receiver.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import kotlinx.coroutines.CoroutineScope

class CourseSearchRefresh2(
    private val refreshNetwork: suspend (Boolean) -> Unit,
) {
    suspend operator fun CoroutineScope.invoke() {
        refreshNetwork(false)
    }
}
