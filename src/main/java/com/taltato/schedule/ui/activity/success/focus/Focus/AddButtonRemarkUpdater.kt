/*
 * Invoking it stores the given string in the shared remark state, replacing the previous value.
 */
package com.taltato.schedule.ui.Activity.success.focus.Focus

import androidx.compose.runtime.MutableState

internal class AddButtonRemarkUpdater(
    private val remark: MutableState<String>
) {
    operator fun invoke(it: String) {
        remark.value = it
    }
}
