/*
 * Turns a Unit flow into a trigger that reruns today's special work refresh against the given
 * produceState scope on every emission.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.flow.FlowCollector

class SpecialWorkTodayCollector<T>(private val scope: ProduceStateScope<String>) : FlowCollector<Unit> {
    /**
     * The emitted value carries no data; only the arrival of an emission matters.
     */
    override suspend fun emit(value: Unit) = SpecialWorkTodayRefresh.invokeSuspendRefresh(scope)
}
