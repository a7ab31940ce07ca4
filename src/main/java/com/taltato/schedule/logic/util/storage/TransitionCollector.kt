/*
 * Maps each preferences snapshot to the TRANSITION flag and forwards it downstream, emitting false
 * until the key is stored.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TransitionCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.TRANSITION] ?:false)
    }
}
