/*
 * Writes the boolean flag under FOCUS_SHOW_SHOWER, overwriting any earlier value in these
 * preferences.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveFocusShowShower(value: Boolean) { set(DataStoreManager.FOCUS_SHOW_SHOWER, value) }
