/*
 * Persists the chosen color mode by suspending on the shared DataStoreManager store.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.model.choice.ColorMode

suspend fun saveColorMode(mode: ColorMode) {
    DataStoreManager.saveColorMode(mode)
}
