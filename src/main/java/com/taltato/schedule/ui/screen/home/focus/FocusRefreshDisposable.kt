/*
 * Resets the shared focus refresh progress to null when a Compose effect that uses it is disposed.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.runtime.DisposableEffectResult

import com.taltato.schedule.ui.util.state.GlobalUiStateHolder

class FocusRefreshDisposable : DisposableEffectResult {
    override fun dispose() {
        // tryEmit is used because dispose cannot suspend, and its Boolean result is ignored.
        GlobalUiStateHolder.focusRefreshProgressFlow.tryEmit(null)
    }
}
