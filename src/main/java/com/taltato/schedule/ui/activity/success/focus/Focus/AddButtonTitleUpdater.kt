/*
 * Invoking it stores the given string in the shared title state, replacing the previous value.
 */
package com.taltato.schedule.ui.Activity.success.focus.Focus

import androidx.compose.runtime.MutableState

internal class AddButtonTitleUpdater(
    private val title: MutableState<String>
) {
    operator fun invoke(it: String) {
        title.value = it
    }
}
