/*
 * Flips the stored WebView dark flag by saving the negation of its current state value.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

suspend fun toggleWebViewDark(webViewDarkState: State<Boolean>) {
    DataStoreManager.saveWebViewDark(!webViewDarkState.value)
}
