/*
 * Shows a Material 3 switch driven by a boolean state that the caller owns and can read elsewhere.
 */
package com.taltato.schedule.ui.activity.home.cube.items.NavUIs

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class FaststartSwitch(private val faststart: MutableState<Boolean>) {
    @Composable
    operator fun invoke(){
        Switch(
            checked = faststart.value,
            onCheckedChange = {
                faststart.value = it
            }
        )
    }
}
