/*
 * Pushes the state's current Boolean into the registry; later changes take effect only if this is
 * called again.
 */
package com.taltato.schedule.ui.screen

import androidx.compose.runtime.State
import com.talvevo.container.controller.SharedRegistry

fun mainHostSetDoubleExtension(
    registry: SharedRegistry,
    useDoubleExtension: State<Boolean>
) {
    registry.setExtensionDouble(useDoubleExtension.value)
}
