/*
 * Sets the MOTION_BLUR preference to the given flag, overwriting any previous setting.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveMotionBlur(enabled: Boolean) { set(DataStoreManager.MOTION_BLUR, enabled) }
