/*
 * Captures a Boolean at construction and writes it under SUPABASE_FILTER_EVENT when invoked on a
 * MutablePreferences edit.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

private class SaveSupabaseFilterEventEdit(private val value: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SUPABASE_FILTER_EVENT] = value
    }
}
