/*
 * Invoked on a MutablePreferences, writes the held string under SUPABASE_JWT, replacing any
 * earlier value.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

private class SaveSupabaseJwtEdit(private val value: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SUPABASE_JWT] = value
    }
}
