/*
 * Sets whether the registry enforces quadratic corner lerp, using the state's value as read at
 * call time.
 */
package com.taltato.schedule.ui.screen

import androidx.compose.runtime.State
import com.talvevo.container.controller.SharedRegistry

fun mainHostSetQuadraticCornerLerp(
    registry: SharedRegistry,
    enableQuadraticCornerLerp: State<Boolean>
) {
    registry.setEnforceQuadraticCornerLerp(enableQuadraticCornerLerp.value)
}
