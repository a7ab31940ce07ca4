/*
 * Sets USE_CAPTCHA_AUTO to the Boolean fixed at construction each time the instance is invoked on
 * MutablePreferences.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.MutablePreferences

private class SaveUseCaptchaAutoEdit(private val value: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.USE_CAPTCHA_AUTO] = value
    }
}
