/*
 * Feeds one predictive-back gesture step to the controller, and the eased progress goes either to
 * the shared-container registry with a damped drag offset or to the page itself.
 */
package com.talvevo.navigation.controller

import androidx.compose.ui.geometry.Offset
import com.talvevo.container.model.SharedContainerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun NavigationController.updatePredictiveBackSharedScope(
    scope: CoroutineScope,
    mappedTransition: SharedContainerState?,
    stepProgress: Float,
    dragOffset: Offset
) {
    // Shared animation needs both a mapped transition and the controller's consent; otherwise the
    // page animates alone.
    val canShared = mappedTransition != null && canShared()
    // Computed once, so the registry and the page fallback get the same eased value.
    val easedContainer = getPredictiveMaxValue(stepProgress)
    if (canShared) {
        scope.launch {
            sharedRegistry!!.updatePredictiveBack(
                easedContainer,
                dragOffset.dampOffset(),
                mappedTransition
            )
        }
    }
    // While the shared container follows the gesture, the page itself stays fully visible
    scope.launch { updatePredictiveBack(if (canShared) 1f else easedContainer) }
}
