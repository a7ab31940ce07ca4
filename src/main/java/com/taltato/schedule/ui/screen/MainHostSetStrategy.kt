/*
 * Looks up the SharedContainerFilledStrategy entry whose code matches the stored integer and hands
 * its strategy to the registry.
 */
package com.taltato.schedule.ui.screen

import androidx.compose.runtime.State
import com.taltato.schedule.ui.model.choice.SharedContainerFilledStrategy
import com.talvevo.container.controller.SharedRegistry

fun mainHostSetStrategy(
    registry: SharedRegistry,
    useContainerFilledStrategy: State<Int>
) {
    // A code with no matching entry passes null rather than throwing.
    registry.setEnforceContainerFilledStrategy(
        SharedContainerFilledStrategy.entries
            .firstOrNull { it.code == useContainerFilledStrategy.value }
            ?.strategy
    )
}
