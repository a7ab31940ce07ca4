/*
 * Sets the PURE_DARK preference to the given flag, overwriting any previous setting.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.savePureDark(enabled: Boolean) { set(DataStoreManager.PURE_DARK, enabled) }
