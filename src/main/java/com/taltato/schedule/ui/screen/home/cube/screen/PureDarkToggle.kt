/*
 * Flips the stored pure-dark flag by saving the negation of darkState's current value.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

suspend fun togglePureDark(darkState: State<Boolean>) {
    DataStoreManager.savePureDark(!darkState.value)
}
