/*
 * Draws the confirm button of a date picker dialog, which passes the chosen date text to onConfirm
 * and then always closes the dialog.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun DatePickerDialogConfirmButton(
    allowSelectPrevious: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    endDateString: MutableState<String?>,
    endDate: MutableState<Long?>,
    todayDate: MutableState<Long?>
) {
    // The button needs a date string, and it rejects days before today unless allowSelectPrevious
    // is set. For example, today 1000 and end 900 disable it, and a missing end or today value
    // also disables it.
    val isEnabledConfirm = endDateString.value != null && run {
        if (allowSelectPrevious) return@run true
        val targetDate = endDate.value ?: return@run false
        val currentDate = todayDate.value ?: return@run false
        currentDate <= targetDate
    }
    val confirmAction = remember(onConfirm, onDismiss) {
        {
            endDateString.value?.let { onConfirm(it) }
            onDismiss()
        }
    }

    TextButton(onClick = confirmAction, content = { App() }, enabled = isEnabledConfirm)
}
