/*
 * Click callback that stores "11" in the shared end-number state and then sets the showitem2 flag
 * to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

class SelectEndNumber11(private val endNumberDelegate: MutableState<String>, private val showitem2Delegate: MutableState<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        endNumberDelegate.value = "11"
        showitem2Delegate.value = false
    }
}
