/*
 * Confirms a predictive back gesture by launching the controller's confirmation and, when
 * canShared holds, the shared registry's confirmation as a separate coroutine.
 */
package com.talvevo.navigation.controller

import com.talvevo.container.model.SharedContainerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchConfirmPredictiveBack(
    controller: NavigationController,
    canShared: Boolean,
    state: SharedContainerState
) {
    if (canShared) launch {
        // When canShared is true, sharedRegistry must be non-null.
        controller.sharedRegistry!!.confirmPredictiveBack(state) {
            controller.awaitTransition()
        }
    }
    launch { controller.confirmPredictiveBack() }
}
