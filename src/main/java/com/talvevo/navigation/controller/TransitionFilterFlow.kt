package com.talvevo.navigation.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a fresh collection of the source, and it ends when the source ends.
 */
internal class TransitionFilterFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    // Forwards only the false values of the source flow
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { if (!it) collector.emit(it) }
    }

}
