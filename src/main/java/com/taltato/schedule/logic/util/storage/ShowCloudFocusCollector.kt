/*
 * Maps each preferences snapshot to the SHOW_CLOUD_FOCUS flag and forwards it downstream; an unset
 * key emits true, so it starts enabled.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowCloudFocusCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.SHOW_CLOUD_FOCUS] ?: true)
    }
}
