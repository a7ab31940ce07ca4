/*
 * Persists the opposite of the current haze blur state through DataStoreManager; save suspends, so
 * it must run in a coroutine.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.storage.DataStoreManager

internal class HazeBlurSwitchSaver(private val blurState: State<Boolean>) {
    suspend fun save() {
        DataStoreManager.saveHazeBlur(!blurState.value)
    }
}
