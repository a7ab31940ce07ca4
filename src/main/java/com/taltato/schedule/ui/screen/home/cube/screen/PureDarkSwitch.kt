/*
 * Shows a Material 3 switch for the stored pure-dark flag, and each tap launches a write of the
 * flipped flag in the given scope. The switch mirrors darkState, so it only moves once the stored
 * value changes.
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

class PureDarkSwitch(
    private val scope: CoroutineScope,
    private val darkState: State<Boolean>
) : @Composable () -> Unit {
    // Saves the inverse of the current stored value; the switch's reported value is not used.
    private fun onPureDarkChanged(scope: CoroutineScope, darkState: State<Boolean>, toggled: Boolean) {
        scope.launch {
            DataStoreManager.savePureDark(!darkState.value)
        }
    }

    @Composable
    override fun invoke() {
        val checked = darkState.value
        // Keyed on scope and darkState, so recompositions reuse one callback unless either of them
        // changes.
        val toggled = remember(scope, darkState) {
            { value: Boolean -> onPureDarkChanged(scope, darkState, value) }
        }
        Switch(checked = checked, onCheckedChange = toggled)
    }
}
