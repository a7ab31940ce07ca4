/*
 * Stores the given cookie string unchanged under STU_COOKIE, replacing any earlier one.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveStuCookie(cookie: String) { set(DataStoreManager.STU_COOKIE, cookie) }
