/*
 * Invoking on MutablePreferences stores the held Boolean under USE_CAPTCHA, a key kept separate
 * from USE_CAPTCHA_AUTO.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

private class SaveUseCaptchaEdit(private val value: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.USE_CAPTCHA] = value
    }
}
