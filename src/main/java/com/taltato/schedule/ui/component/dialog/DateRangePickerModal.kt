/*
 * Builds Compose pickers for dates and times that hand results back as strings through onSelected
 * callbacks. DateRangePickerModal keeps the start and end selections in remembered state as both
 * epoch millis and formatted strings. It feeds the strings into week lookups for the headline and
 * hands the same state holders to the confirm button. The time pickers report every hour or minute
 * change upward, and the range and single-time wrappers hold those values until confirm is
 * pressed. Both time dialog functions only frame content built elsewhere inside a Dialog and a
 * Surface.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.screen.home.calendar.common.dateToWeek
import com.taltato.schedule.ui.screen.home.focus.funiction.parseTimeItem
import com.talvevo.uicommon.style.APP_HORIZONTAL_DP

import java.time.ZoneId

/**
 * 支持单日期选择或日期范围选择，并显示周次信息。
 *
 * @param isSchedule 是否启用范围选择（true为范围选择，false为单日期选择）
 * @param text 单选模式下显示的标题文本
 * @param confirmEnabled 是否启用确认按钮（默认不启用）
 * @param onSelected 回调函数，返回选择的日期或日期范围
 * @param onDismiss 关闭对话框的回调函数
 */
@Composable
fun DateRangePickerModal(
    isSchedule: Boolean = false,
    text: String = "截止",
    confirmEnabled: Boolean = false,
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    // 日期选择器的状态
    val state = rememberDateRangePickerState()
    // Millis and string forms are held separately because the week lookups and headlines read the
    // strings, while the confirm button receives both forms.
    val startDate = remember { mutableStateOf<Long?>(null) }
    val endDate = remember { mutableStateOf<Long?>(null) }
    val startDateString = remember { mutableStateOf<String?>(null) }
    val endDateString = remember { mutableStateOf<String?>(null) }

    // 当isSchedule为false时，默认选择当天的日期
    if (!isSchedule) {
        // Keyed on Unit, so today is filled in once when this enters composition, not on each
        // recomposition. In single-date mode it seeds only the start fields, while the picker
        // writes the end fields.
        LaunchedEffect(key1 = Unit) {
            startDate.value = DateTimeManager.today
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            startDateString.value = DateTimeManager.simpleFormatter_YYYY_MM_DD.format(startDate.value)
        }
    }

    // 获取开始和结束日期的周次信息
    val weekInfoStart by produceState<Pair<Int, Int>?>(initialValue = null, startDateString.value) {
        // Keyed on the string, so the week pair is recomputed only when the formatted date
        // changes, and it stays null while no date is set.
        value = startDateString.value?.let { dateToWeek(it) }
    }
    val weekInfoEnd by produceState<Pair<Int, Int>?>(initialValue = null, endDateString.value) {
        value = endDateString.value?.let { dateToWeek(it) }
    }

    // The confirm button receives the mutable state holders themselves rather than their current
    // values, so it reads whatever selection exists when it recomposes or is pressed.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            dateRangePickerConfirmButton(
                confirmEnabled = confirmEnabled,
                onSelected = onSelected,
                onDismiss = onDismiss,
                startDateString = startDateString,
                endDateString = endDateString,
                endDate = endDate,
                startDate = startDate
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                )
            ) {}
        }
    ) {
        // Range mode uses the outer range state; the single-date branch declares its own state,
        // which shadows the outer one inside that block.
        if (isSchedule) {
            // 当启用范围选择时
            LaunchedEffect(state.selectedEndDateMillis, state.selectedStartDateMillis) {
                // Re-runs every time either end of the range changes, copying the picker's
                // selection into the shared start and end holders that the headline and confirm
                // button read.
                syncRangeSelection(state, startDate, endDate, startDateString, endDateString)
            }
            DateRangePicker(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
                    .padding(APP_HORIZONTAL_DP / 3),
                title = {},
                headline = {
                    dateRangePickerHeadline(
                        startDateString = startDateString,
                        weekInfoStart = weekInfoStart,
                        endDateString = endDateString,
                        weekInfoEnd = weekInfoEnd
                    )
                }
            )
        } else {
            // 当启用单日期选择时
            val state = rememberDatePickerState()
            // The single-date selection is copied only into the end holders, so the headline and
            // weekInfoEnd follow the picked day while the start stays on today.
            LaunchedEffect(state.selectedDateMillis) {
                syncSingleSelection(state, endDate, endDateString)
            }
            DatePicker(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
                    .padding(APP_HORIZONTAL_DP / 3),
                title = {},
                headline = {
                    datePickerHeadline(
                        text = text,
                        endDateString = endDateString,
                        weekInfoEnd = weekInfoEnd
                    )
                }
            )
        }
    }
}

/**
 * 单独的时间选择器
 */
@Composable
fun TimePicker(
    onSelected: (String) -> Unit
) {
    // Starts at 0:00 in 24-hour mode.
    val state = rememberTimePickerState(0, 0, is24Hour = true)
    // Fires on first composition as well as on each change, so the caller receives the initial
    // 0:00 value at once, before any user input.
    LaunchedEffect(key1 = state.hour, key2 = state.minute) {
        // parseTimeItem formats the hour and the minute separately before they are joined with a
        // colon.
        onSelected("${parseTimeItem(state.hour)}:${parseTimeItem(state.minute)}")
    }
    TimeInput(state = state)
}

/**
 * Collects an optional start time and a required end time and passes them as a pair on confirm.
 */
@Composable
fun TimeRangePicker(
    showStartTime: Boolean,
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Stays as the start when showStartTime is false, because no start picker exists to overwrite
    // it.
    val startTime = remember { mutableStateOf<String>("00:00") }
    val endTime = remember { mutableStateOf<String?>(null) }
    val enabled = remember { mutableStateOf(false) }
    // The end TimePicker reports its initial value on first composition, so endTime becomes
    // non-null and confirm is enabled almost right away.
    LaunchedEffect(key1 = startTime.value, key2 = endTime.value) {
        enabled.value = endTime.value != null
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showStartTime) TimePicker { startTime.value  = it }
        TimePicker { endTime.value = it }
        Row(
            Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Closes without calling onSelected, so nothing picked here is reported.
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                )
            ) {}
            Spacer(Modifier.width(APP_HORIZONTAL_DP))
            // Calls onSelected only when an end time exists, then dismisses whether or not a pair
            // was sent.
            TextButton(
                onClick = {
                    endTime.value?.let { Pair(startTime.value, it) }?.let { onSelected(it) }
                    onDismiss()
                },
                enabled = enabled.value
            ) {
            }
        }
    }
}

/**
 * Single-time counterpart of TimeRangePicker: keeps the latest picked time and sends it on
 * confirm.
 */
@Composable
fun TimeOnePicker(
    onSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val selected = remember { mutableStateOf<String?>(null) }
    val enabled = remember { mutableStateOf(false) }
    // selected becomes non-null once TimePicker emits its first value, which enables confirm.
    LaunchedEffect(key1 = selected.value) {
        enabled.value = selected.value != null
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TimePicker {
            selected.value = it
        }
        Row(
            Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                )
            ) {}

            Spacer(Modifier.width(APP_HORIZONTAL_DP))
            // Dismisses after sending, and also dismisses when nothing was selected.
            TextButton(
                onClick = {
                    selected.value?.let { onSelected(it) }
                    onDismiss()
                },
                enabled = enabled.value
            ) {
            }
        }
    }
}
/**
 * Shows timePickerDialogContent in a padded, large-shaped surface inside a Dialog; dismissing the
 * Dialog calls onDismiss.
 */
@Composable
fun TimePickerDialog(
    onSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {

    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.padding(APP_HORIZONTAL_DP),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            timePickerDialogContent(onSelected, onDismiss)
        }
    }
}
/**
 * Uses the same frame as TimePickerDialog and forwards isSchedule to timeRangePickerDialogContent.
 */
@Composable
fun TimeRangePickerDialog(
    isSchedule: Boolean,
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {

    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.padding(APP_HORIZONTAL_DP),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            timeRangePickerDialogContent(
                isSchedule = isSchedule,
                onSelected = onSelected,
                onDismiss = onDismiss
            )
        }
    }
}
