/*
 * Shows a switch bound to the camera dynamic-record flag; each tap launches a coroutine on the
 * given scope that saves the flag's inverse through DataStoreManager.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraDynamicRecordSwitch(private val scope: CoroutineScope, private val enableCameraDynamicRecord: State<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val checked = enableCameraDynamicRecord.value
        // Keyed on scope and the State object so the handler is reused across recompositions; the
        // switch's proposed value is ignored and the State is read at tap time, so a tap while
        // true saves false.
        val onCheckedChange: (Boolean) -> Unit = remember(scope, enableCameraDynamicRecord) {
            { _: Boolean ->
                scope.launch {
                    DataStoreManager.saveCameraDynamicRecord(!enableCameraDynamicRecord.value)
                }
            }
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }

}
