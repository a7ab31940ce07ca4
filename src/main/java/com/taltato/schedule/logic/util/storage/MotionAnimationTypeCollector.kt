/*
 * Maps each preferences snapshot to the MOTION_ANIMATION_TYPE flag and forwards it downstream,
 * emitting false while the key is unset.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MotionAnimationTypeCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.MOTION_ANIMATION_TYPE] ?: false)
    }
}
