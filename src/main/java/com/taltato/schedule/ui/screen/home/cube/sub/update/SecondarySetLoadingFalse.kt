/*
 * Resets the loading flag to false, which recomposes any UI that reads it.
 */
package com.taltato.schedule.ui.screen.home.cube.sub.update

import androidx.compose.runtime.MutableState

class SecondarySetLoadingFalse(private val loadingPatch: MutableState<Boolean>) {
    operator fun invoke() {
        loadingPatch.value = false
    }
}
