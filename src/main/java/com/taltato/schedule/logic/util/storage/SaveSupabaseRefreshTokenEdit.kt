/*
 * Invoked on a MutablePreferences, sets SUPABASE_REFRESH_TOKEN to the string given at
 * construction, overwriting any prior token.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

private class SaveSupabaseRefreshTokenEdit(private val value: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SUPABASE_REFRESH_TOKEN] = value
    }
}
