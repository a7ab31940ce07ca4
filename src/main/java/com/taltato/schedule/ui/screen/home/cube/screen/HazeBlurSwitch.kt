/*
 * Draws a switch bound to the haze blur setting, and on each toggle launches a coroutine in the
 * given scope that persists the opposite of the current value.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.other.AppVersion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HazeBlurSwitch(
    private val scope: CoroutineScope,
    private val blurState: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Switch(
            checked = blurState.value,
            onCheckedChange = {
                scope.launch {
                    // The switch's argument is ignored, and the saver negates blurState instead.
                    HazeBlurSwitchSaver(blurState).save()
                }
            },
            enabled = AppVersion.CAN_HAZE_BLUR
        )
    }
}
