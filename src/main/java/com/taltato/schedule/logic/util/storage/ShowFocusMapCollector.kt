/*
 * Maps each Preferences snapshot to one Boolean for the wrapped collector, so downstream receives
 * a value for every emission, even when SHOW_FOCUS is missing.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/** 收集 SHOW_FOCUS 设置，未设置时为 true */
private class ShowFocusMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val showFocus = value[DataStoreManager.SHOW_FOCUS] ?: true
        collector.emit(showFocus)
    }
}
