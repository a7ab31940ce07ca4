/*
 * Shows a switch bound to the container-share flag; toggling it saves the opposite of the current
 * value in a coroutine.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 共享界面切换开关
 * */
@Composable
internal fun ContainerShareSwitch(
    scope: CoroutineScope,
    enableContainerShare: State<Boolean>
) {
    // The new checked value from the callback is ignored, because saveContainerShare inverts the
    // state itself.
    Switch(checked = enableContainerShare.value, onCheckedChange = { scope.launch { saveContainerShare(enableContainerShare) } })
}
