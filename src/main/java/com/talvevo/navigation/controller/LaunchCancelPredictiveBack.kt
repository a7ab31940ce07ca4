/*
 * Cancels a predictive back gesture in up to two concurrent coroutines launched in the receiver
 * scope.
 */
package com.talvevo.navigation.controller

import com.talvevo.container.model.SharedContainerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCancelPredictiveBack(
    controller: NavigationController,
    canShared: Boolean,
    state: SharedContainerState
) {
    // When canShared is true, sharedRegistry must be non-null; its cancellation is handed
    // awaitTransition to wait on.
    if (canShared) launch { controller.sharedRegistry!!.cancelPredictiveBack(state) { controller.awaitTransition() } }
    launch { controller.cancelPredictiveBack() }
}
