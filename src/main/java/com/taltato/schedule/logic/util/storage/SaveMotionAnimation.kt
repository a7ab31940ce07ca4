/*
 * Writes the enabled flag under the MOTION_ANIMATION_TYPE key, replacing any value previously
 * stored there.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveMotionAnimation(enabled: Boolean) { set(DataStoreManager.MOTION_ANIMATION_TYPE, enabled) }
