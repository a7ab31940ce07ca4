/*
 * Invoking it stores the given string in the shared info state, replacing the previous value.
 */
package com.taltato.schedule.ui.Activity.success.focus.Focus

import androidx.compose.runtime.MutableState

internal class AddButtonInfoUpdater(
    private val info: MutableState<String>
) {
    operator fun invoke(it: String) {
        info.value = it
    }
}
