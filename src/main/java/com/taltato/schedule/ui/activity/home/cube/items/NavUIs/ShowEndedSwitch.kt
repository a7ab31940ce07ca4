/*
 * Renders a Material 3 switch whose position mirrors a caller-supplied boolean state.
 */
package com.taltato.schedule.ui.activity.home.cube.items.NavUIs

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ShowEndedSwitch(private val showEnded:MutableState<Boolean>) {
    @Composable
    operator fun invoke(){
        Switch(
            checked = showEnded.value,
            onCheckedChange = {
                showEnded.value = it
            }
        )
    }
}
