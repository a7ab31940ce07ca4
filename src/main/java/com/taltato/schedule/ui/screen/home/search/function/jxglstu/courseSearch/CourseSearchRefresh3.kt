/*
 * Scope-receiver callable that forwards to the injected network refresh, always passing false.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import kotlinx.coroutines.CoroutineScope

class CourseSearchRefresh3(
    private val refreshNetwork: suspend (Boolean) -> Unit,
) {
    suspend operator fun CoroutineScope.invoke() {
        refreshNetwork(false)
    }
}
