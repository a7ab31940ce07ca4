/*
 * Forwards SUPABASE_JWT from each Preferences snapshot to the wrapped collector; an absent key is
 * forwarded as an empty string, not skipped.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

private class SupabaseJwtMapCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val jwt = value[DataStoreManager.SUPABASE_JWT] ?: ""
        collector.emit(jwt)
    }
}
