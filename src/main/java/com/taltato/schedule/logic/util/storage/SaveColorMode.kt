/*
 * Persists a color mode by writing its code, not the enum itself, under COLOR_MODE.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveColorMode(mode: DataStoreManager.ColorMode) { set(DataStoreManager.COLOR_MODE, mode.code) }
