/*
 * Sets the shared loading flag so Compose readers can show that patching is underway.
 */
package com.taltato.schedule.ui.screen.home.cube.sub.update

import androidx.compose.runtime.MutableState

class PrimarySetLoadingTrue(private val loadingPatch: MutableState<Boolean>) {
    operator fun invoke() {
        loadingPatch.value = true
    }
}
