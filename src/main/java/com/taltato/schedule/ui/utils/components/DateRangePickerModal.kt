/*
 * Provides Compose pickers that report a chosen date range or time range as pairs of strings.
 * DateRangePickerModal keeps the Material date range state, copies its selected millisecond bounds
 * into local state inside an effect, then formats them with timeStampToDate for the headline and
 * for the confirm callback. TimePicker reports an hour:minute string whenever its hour or minute
 * changes. TimeRangePicker stacks two of them, keeps the latest start and end strings and enables
 * confirm once both are set. TimeRangePickerDialog places TimeRangePicker on a surface inside a
 * dialog.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.taltato.schedule.logic.utils.DateTimeUtils
import com.taltato.schedule.ui.activity.home.focus.funictions.parseTimeItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerModal(
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Holds the selection that the DateRangePicker below edits; the effect is keyed on its two
    // millisecond fields.
    val dateRangePickerState = rememberDateRangePickerState()
    // Raw millisecond bounds copied from the picker state, followed by their formatted strings;
    // only the strings feed the headline and the confirm callback.
    var startDate by remember { mutableStateOf<Long?>(null) }
    var endDate by remember { mutableStateOf<Long?>(null) }
    var startDateString by remember { mutableStateOf<String?>(null) }
    var endDateString by remember { mutableStateOf<String?>(null) }
    // Reruns whenever either end of the picker's selection changes. A null start is skipped, so
    // the last non-null value stays in startDate; a null end clears endDate.
    LaunchedEffect(dateRangePickerState.selectedEndDateMillis,dateRangePickerState.selectedStartDateMillis){
        // Awaiting this block before the launch below makes the formatting read startDate and
        // endDate only after they were copied for the current run.
        async {
            dateRangePickerState.selectedStartDateMillis?.let {
                startDate = it
            }
            endDate = dateRangePickerState.selectedEndDateMillis
        }.await()
        launch {
            // As with startDate, startDateString keeps its previous text when startDate is null,
            // while endDateString follows endDate back to null.
            startDate?.let {
                startDateString = timeStampToDate(it)
            }
            endDateString = endDate?.let { timeStampToDate(it) }
        }
    }
    // Confirm stays disabled until both strings exist; its click still checks them before calling
    // onSelected, and onDismiss runs afterwards in either case, so every confirm tap closes the
    // dialog.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(

                onClick = {
                    if(startDateString != null && endDateString != null)
                        onSelected(startDateString!! to endDateString!!)
                    onDismiss()
                },
                enabled = startDateString != null && endDateString != null
            ) { Text("确认") }
        },
        dismissButton = {
            TextButton(
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                onClick = onDismiss
            ) {
                Text("取消")
            }
        }
    ) {
        DateRangePicker(
            state = dateRangePickerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .padding(appHorizontalDp()/3),
            title = { Text("请选择日期范围") },
            headline = {
                Row {
                    // Placeholder labels show until each end of the range has been formatted.
                    Text(text = startDateString ?: "起始日期")
                    Spacer(Modifier.width(appHorizontalDp()))
                    Text(text = endDateString ?: "结束日期")
                }


            },
            showModeToggle = true
        )

    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePicker(
    onSelected: (String) -> Unit
) {
    // Starts at the hour and minute read from DateTimeUtils, converted with toInt, in 24-hour
    // mode.
    val timePickerState = rememberTimePickerState(
        initialHour = DateTimeUtils.Time_Hour.toInt(),
        initialMinute = DateTimeUtils.Time_Minute.toInt(),
        is24Hour = true
    )
    // Keyed on hour and minute, so it also runs on first composition and reports the initial time
    // before the user edits anything. Each part passes through parseTimeItem before being joined
    // with a colon.
    LaunchedEffect(timePickerState.hour,timePickerState.minute){
        onSelected("${timePickerState.hour.parseTimeItem()}:${timePickerState.minute.parseTimeItem()}")
    }
    TimeInput(
        state = timePickerState
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeRangePicker(
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit,
) {
    var startTime by remember { mutableStateOf<String?>(null) }
    var endTime by remember { mutableStateOf<String?>(null) }
    // Tracks whether both times are known and drives the confirm button's enabled flag.
    var enabled by remember { mutableStateOf<Boolean>(false) }
    LaunchedEffect(startTime,endTime){
        launch {
            startTime?.let {
                endTime?.let { }
            }
        }
        launch {
            // Each TimePicker reports its initial time on first composition, so once both of those
            // effects have run, both strings are set and this becomes true.
            enabled = startTime != null && endTime != null
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first picker writes the start time and the second writes the end time; both begin
        // from the same initial time.
        TimePicker{
            startTime = it
        }
        TimePicker{
            endTime = it
        }
        Row(
            modifier = Modifier.align(Alignment.End),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            TextButton(
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                onClick = onDismiss
            ) {
                Text("取消")
            }
            Spacer(Modifier.width(appHorizontalDp()))
            // Passes the pair only when both times exist, then dismisses in every case.
            TextButton(
                onClick = {
                    if(startTime != null && endTime != null)
                    onSelected(startTime!! to endTime!!)
                    onDismiss()
                },
                enabled = enabled
            ) { Text("确认") }
        }

    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeRangePickerDialog(
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissal requests from the dialog itself go to the same onDismiss that the buttons use.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.padding(appHorizontalDp()),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            // Forwards the selection by rebuilding the pair from its first and second values.
            TimeRangePicker(
                onSelected = { onSelected(it.first to it.second) },
                onDismiss = onDismiss
            )

        }

    }

}
