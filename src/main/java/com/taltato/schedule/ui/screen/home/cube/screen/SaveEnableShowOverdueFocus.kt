/*
 * Suspending helper that saves the opposite of the current overdue-focus flag, so it must be
 * called from a coroutine.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

suspend fun saveEnableShowOverdueFocusToggle(enableShowOverdueFocus: State<Boolean>) {
    DataStoreManager.saveEnableShowOverdueFocus(!enableShowOverdueFocus.value)
}
