/*
 * Turns the registry on or off from the state's value, which is read once per call.
 */
package com.taltato.schedule.ui.screen

import androidx.compose.runtime.State
import com.talvevo.container.controller.SharedRegistry

fun mainHostSetEnableContainerShare(
    registry: SharedRegistry,
    enableContainerShare: State<Boolean>
) {
    registry.setEnabled(enableContainerShare.value)
}
