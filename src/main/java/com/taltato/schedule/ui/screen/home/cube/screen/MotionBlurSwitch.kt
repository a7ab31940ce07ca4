/*
 * Draws a switch bound to the motion blur setting, and on each toggle launches a coroutine in the
 * given scope that stores the opposite of the current value.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.other.AppVersion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MotionBlurSwitch(
    private val scope: CoroutineScope,
    private val motionBlurState: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The switch is disabled whenever AppVersion.CAN_MOTION_BLUR is false.
        Switch(
            checked = motionBlurState.value,
            onCheckedChange = {
                scope.launch {
                    // The switch's argument is ignored, and the saver negates motionBlurState
                    // instead.
                    MotionBlurSwitchSaver(motionBlurState).save()
                }
            },
            enabled = AppVersion.CAN_MOTION_BLUR
        )
    }
}
