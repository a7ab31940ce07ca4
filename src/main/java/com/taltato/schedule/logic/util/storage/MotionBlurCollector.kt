/*
 * Maps each preferences snapshot to the motion blur setting and forwards it downstream, so an
 * unset key follows AppVersion.CAN_MOTION_BLUR.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences
import com.taltato.schedule.logic.util.other.AppVersion
import kotlinx.coroutines.flow.FlowCollector

class MotionBlurCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.MOTION_BLUR] ?: AppVersion.CAN_MOTION_BLUR)
    }
}
