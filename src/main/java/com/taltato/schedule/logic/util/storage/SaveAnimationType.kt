/*
 * Stores the given animation type integer under ANIMATION_TYPE, replacing any earlier value.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveAnimationType(type: Int) { set(DataStoreManager.ANIMATION_TYPE, type) }
