/*
 * Writes the enabled flag under SHOW_CLOUD_FOCUS, replacing any value that key held before.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveShowCloudFocus(enabled: Boolean) { set(DataStoreManager.SHOW_CLOUD_FOCUS, enabled) }
