/*
 * Maps each preferences snapshot to the haze blur setting and forwards it downstream; an unset key
 * yields AppVersion.CAN_HAZE_BLUR instead.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences
import com.taltato.schedule.logic.util.other.AppVersion
import kotlinx.coroutines.flow.FlowCollector

class HazeBlurCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.HAZE_BLUR] ?: AppVersion.CAN_HAZE_BLUR)
    }
}
