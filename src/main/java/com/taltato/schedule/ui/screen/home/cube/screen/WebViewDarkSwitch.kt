/*
 * Shows a Material 3 switch for the stored WebView dark flag, and each tap launches a write of the
 * flipped flag in the given scope. The switch mirrors webViewDarkState, so it only moves once the
 * stored value changes.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebViewDarkSwitch(
    private val scope: CoroutineScope,
    private val webViewDarkState: State<Boolean>
) : @Composable () -> Unit {
    // Saves the inverse of the current stored value; the switch's reported value is not used.
    private fun onWebViewDarkChanged(
        scope: CoroutineScope,
        webViewDarkState: State<Boolean>,
        toggled: Boolean
    ) {
        scope.launch {
            // The state is read when the coroutine runs, not at the moment of the tap.
            DataStoreManager.saveWebViewDark(!webViewDarkState.value)
        }
    }

    @Composable
    override fun invoke() {
        val checked = webViewDarkState.value
        // Keyed on scope and state, so recompositions reuse one callback unless either of them
        // changes.
        val toggled = remember(scope, webViewDarkState) {
            { value: Boolean -> onWebViewDarkChanged(scope, webViewDarkState, value) }
        }
        Switch(checked = checked, onCheckedChange = toggled)
    }
}
