/*
 * Renders the confirm button of a date range picker as a callable object. It reads the four
 * MutableState values it shares with the selection code: both formatted strings and both
 * millisecond values. Reading them during composition redraws the button whenever they change.
 */
package com.taltato.schedule.ui.component

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DateRangePickerModalConfirm(
    private val onSelected: (Pair<String, String>) -> Unit,
    private val onDismiss: () -> Unit,
    private val startDateString: MutableState<String?>,
    private val endDateString: MutableState<String?>,
    private val endDate: MutableState<Long?>,
    private val startDate: MutableState<Long?>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            enabled =
                run {
                    val start =
                        startDateString.value
                    val end =
                        endDateString.value
                    // The button is enabled only when all four values are non-null and the start
                    // is not after the end. For example, start 1000 with end 1000 enables it,
                    // while start 2000 with end 1000 disables it.
                    if (start == null || end == null) {
                        false
                    } else {
                        val endDateValue =
                            endDate.value
                        if (endDateValue == null) {
                            false
                        } else {
                            val startDateValue =
                                startDate.value
                            if (startDateValue == null) {
                                false
                            } else {
                                startDateValue <= endDateValue
                            }
                        }
                    }
                },
            onClick = remember(onSelected, onDismiss) {
                {
                    val start =
                        startDateString.value
                    val end =
                        endDateString.value
                    if (start != null && end != null) {
                        onSelected(start to end)
                    }
                    // Dismiss runs even when a date is missing, so the modal closes either way.
                    onDismiss()
                }
            }
        ) {
            Text("确认")
        }
    }
}
