/*
 * Writes the constructor's enabled flag to TRANSITION when invoked on MutablePreferences,
 * replacing whatever was stored before.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

private class SaveTransitionEdit(private val enabled: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.TRANSITION] = enabled
    }
}
