/*
 * Saves the nav splash screen flag as the opposite of the given state's value.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

internal suspend fun saveNavSplashScreen(showSplashScreen: State<Boolean>) {
    // The value is read once when called, so true stores false.
    DataStoreManager.saveNavSplashScreen(!showSplashScreen.value)
}
