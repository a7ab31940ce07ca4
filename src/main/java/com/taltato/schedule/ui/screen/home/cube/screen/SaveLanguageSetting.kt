/*
 * Shows the in-development toast first, then hands the chosen language to DataStoreManager for
 * saving.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import com.taltato.schedule.logic.enumeration.Language
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.showDevelopingToast

internal suspend fun saveLanguageSetting(language: Language) {
    showDevelopingToast()
    DataStoreManager.saveLanguage(language)
}
