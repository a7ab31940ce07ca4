/*
 * Callback that sets the shared showitem2Delegate flag to false each time it is invoked.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

class CloseEndMenu(private val showitem2Delegate: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        showitem2Delegate.value = false
    }
}
