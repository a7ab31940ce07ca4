/*
 * For every Preferences snapshot, emits SUPABASE_REFRESH_TOKEN downstream; when the key is missing
 * it emits an empty string, so emissions match snapshots one to one.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/** 收集 Supabase 刷新令牌 */
private class SupabaseRefreshTokenMapCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val token = value[DataStoreManager.SUPABASE_REFRESH_TOKEN] ?: ""
        collector.emit(token)
    }
}
