/*
 * Date-range, single-date and time pickers built as Compose dialogs that hand their picks back to
 * the caller as strings. Each date dialog keeps its chosen dates in remembered holders, fills them
 * from the Material picker state inside a LaunchedEffect keyed on the selected millis, and derives
 * week info from the date strings with produceState. The time pickers are two wheels that report a
 * time as "HH:mm" text from an effect whenever the hour or minute changes. TimeRangePicker joins
 * one or two of them and turns confirm on or off from the reported times. The small get and set
 * helpers at the end only read or write the value of a state holder.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePickerDialog as MaterialDatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.input.WheelPicker
import com.taltato.schedule.ui.screen.home.calendar.common.dateToWeek
import com.taltato.schedule.ui.screen.home.focus.funiction.parseTimeItem
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

import java.time.ZoneOffset

/**
 * Range dialog that calls onSelected with the start and end strings, and only when both are known;
 * confirm and cancel both close it through onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    val state = rememberDateRangePickerState()
    // These four holders are passed to syncDateRange, the only call here that receives them; the
    // rest of the dialog only reads the two string holders.
    val startDate = remember { mutableStateOf<Long?>(null) }
    val endDate = remember { mutableStateOf<Long?>(null) }
    val startDateString = remember { mutableStateOf<String?>(null) }
    val endDateString = remember { mutableStateOf<String?>(null) }
    // Keyed on the current start string, so the producer runs again each time that string changes;
    // a null string gives null week info, and the value is also null before the first run.
    val weekInfoStart = produceState<Pair<Int, Int>?>(null, getStartDateString(startDateString)) { 
        value = getStartDateString(startDateString)?.let { date -> dateToWeek(date) }
    }
    val weekInfoEnd = produceState<Pair<Int, Int>?>(null, getEndDateString(endDateString)) { 
        value = getEndDateString(endDateString)?.let { date -> dateToWeek(date) }
    }
    // Confirm is enabled only when both strings are set, and onClick checks them again before
    // calling onSelected; onDismiss runs either way, so the dialog closes even when nothing is
    // delivered.
    MaterialDatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = getStartDateString(startDateString) != null && getEndDateString(endDateString) != null,
                onClick = {
                    if (getStartDateString(startDateString) != null && getEndDateString(endDateString) != null) {
                        onSelected(getStartDateString(startDateString)!! to getEndDateString(endDateString)!!)
                    }
                    onDismiss()
                }
            ) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
            ) {
                Text("取消")
            }
        },
    ) {
        // Both bounds are read into locals and used as effect keys, so the sync runs again
        // whenever the user moves either end of the range.
        val selectedEndDateMillis = state.selectedEndDateMillis
        val selectedStartDateMillis = state.selectedStartDateMillis
        // 在 LaunchedEffect 中计算值并存储到 State 中
        LaunchedEffect(selectedEndDateMillis, selectedStartDateMillis) {
            syncDateRange(state, startDate, endDate, startDateString, endDateString)
        }
        // The picker itself has no title; the headline shows the two date strings with their week
        // info in place of the default header.
        DateRangePicker(
            state, modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .padding(APP_HORIZONTAL_DP / 3),
            headline = {
                DateRangeWeekLabels(
                    getStartDateString(startDateString), getDateRangeStartWeek(weekInfoStart), 
                    getEndDateString(endDateString), getDateRangeEndWeek(weekInfoEnd)
                )
            },
            title = {},
            showModeToggle = true,
        )
    }
}
/**
 * Single-date dialog; text is passed to the headline label, and confirmEnabled only controls
 * whether the confirm button can be pressed.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DatePickerDialog(
    text: String = "",
    confirmEnabled: Boolean = true,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val endDate = remember { mutableStateOf<Long?>(null) }
    val endDateString = remember { mutableStateOf<String?>(null) }
    val weekInfoEnd = produceState<Pair<Int, Int>?>(null, getPickerEndString(endDateString)) {
        value = getPickerEndString(endDateString)?.let { date -> dateToWeek(date) }
    }
    // Today's midnight in UTC, in epoch millis, taken once at first composition; it is not
    // refreshed, so a dialog left open past midnight still compares against the earlier day.
    val todayMillis = remember { mutableStateOf<Long?>(DateTimeManager.today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) }
    MaterialDatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = confirmEnabled,
                onClick = {
                    if (todayMillis.value!! <= (getPickerEndMillis(endDate) ?: 0L)) {
                        getPickerEndString(endDateString)?.let(onConfirm)
                    }
                    onDismiss()
                }
            ) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
            ) {
                Text("取消")
            }
        },
    ) {
        // The state is created inside the dialog content, and the LaunchedEffect below runs again
        // whenever its selectedDateMillis changes.
        val state = rememberDatePickerState()
        val selectedDateMillis = state.selectedDateMillis
        // 在 LaunchedEffect 中计算值并存储到 State 中
        LaunchedEffect(selectedDateMillis) {
            syncDatePicker(state, endDate, endDateString)
        }
        androidx.compose.material3.DatePicker(
            state, modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .padding(APP_HORIZONTAL_DP / 3),
            headline = {
                DatePickerWeekLabel(
                    text,
                    getPickerEndString(endDateString),
                    getPickerEndWeek(weekInfoEnd)
                )
            },
            title = {},
            showModeToggle = true,
        )
    }
}
/**
 * Plain Material TimeInput in 24-hour mode starting at 00:00. Its effect also runs on first
 * composition, so onSelected gets the starting time before the user edits anything.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerOld(
    onSelected: (String) -> Unit
) {
    val state = rememberTimePickerState(0, 0, true)
    
    LaunchedEffect(state.hour, state.minute) {
        onSelected(parseTimeItem(state.hour) + ":" + parseTimeItem(state.minute))
    }
    TimeInput(
        state
    )
}
/**
 * In schedule mode there are two wheels, for start and end; in the other mode only the end wheel
 * is shown and the start stays at "00:00".
 */
@Composable
fun TimeRangePicker(
    isSchedule: Boolean,
    defaultValue: Pair<String, String>? = null,
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    val startTime = remember { mutableStateOf("00:00") }
    // The end time starts as null, which keeps confirm disabled, until the end wheel's first
    // effect reports a time.
    val endTime = remember { mutableStateOf<String?>(null) }
    val enabled = remember { mutableStateOf(false) }
    LaunchedEffect(getStartTime(startTime), getEndTime(endTime)) {
        // 日程模式下结束时间不能早于开始时间
        val isValid = if (isSchedule) {
            // Compares the "HH:mm" strings character by character, which matches clock order only
            // when both have fixed width. For example "09:30" <= "10:00" holds, and equal times
            // count as valid.
            getEndTime(endTime) != null && getStartTime(startTime) <= getEndTime(endTime)!!
        } else {
            getEndTime(endTime) != null
        }
        setTimeRangeEnabled(enabled, isValid)
    }
    Column{
        // The start wheel is shown only in schedule mode, so setStartTime is reached only there.
        if (isSchedule) {
            TimePicker(
                time = defaultValue?.first,
                isSchedule = isSchedule,
                onSelected = { time ->
                    setStartTime(startTime, time)
                }
            )
            PaddingHorizontalDivider(false, false)
        }
        TimePicker(
            time = defaultValue?.second,
            isSchedule = isSchedule,
            onSelected = { time ->
                setEndTime(endTime, time)
            }
        )
        Row(modifier = Modifier.align(Alignment.End)) {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
            ) {
                Text("取消")
            }
            Spacer(Modifier.width(APP_HORIZONTAL_DP))
            // The button's enabled flag comes from the effect above, and onClick checks the end
            // time for null again before building the pair.
            TextButton(
                enabled = getTimeRangeEnabled(enabled),
                onClick = {
                    if (getEndTime(endTime) != null) {
                        onSelected(getStartTime(startTime) to getEndTime(endTime)!!)
                    }
                    onDismiss()
                }
            ) {
                Text("确定")
            }
        }
    }
}
@Composable
fun TimeRangePickerDialog(
    isSchedule: Boolean,
    defaultValue: Pair<String, String>? = null,
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Wraps TimeRangePicker in a platform dialog on a rounded surface; the same onDismiss closes
    // the window and backs the picker's own cancel and confirm buttons.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .padding(APP_HORIZONTAL_DP),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface,
        ) {
            TimeRangePicker(
                isSchedule,defaultValue,onSelected,onDismiss
            )
        }
    }
}
/**
 * Two wheel pickers, hours 0-23 and minutes, that call onSelected with both parts passed through
 * parseTimeItem and joined by a colon, once at start and after each change.
 */
@Composable
fun TimePicker(
    modifier: Modifier=Modifier,
    time: String? = null,
    isSchedule: Boolean = true,
    onSelected: (String) -> Unit
) {
    // 解析 "HH:mm"，格式不对时回落到 00:00
    val timeParts = time?.split(":")?.mapNotNull { it.toIntOrNull() } ?: listOf(0, 0)
    // Anything that does not parse to exactly two integers falls back to 00:00. "7:30" gives [7,
    // 30], while "ab:30" gives [30] and "7:30:00" gives three parts, and both of those become [0,
    // 0].
    val validatedTimeParts = if (timeParts.size == 2) timeParts else listOf(0, 0)
    
    // These remembers have no keys, so only the time given at first composition is used; a later
    // change to time does not move the wheels.
    val hour = remember { mutableStateOf(validatedTimeParts[0]) }
    // In schedule mode a minute must also be a multiple of 5, so "07:32" starts at minute 0 while
    // "07:35" keeps 35.
    val minute = remember { mutableStateOf(validatedTimeParts[1].takeIf { it in 0..59 && (!isSchedule || it % 5 == 0) } ?: 0) }
    
    LaunchedEffect(getHour(hour), getMinute(minute)) {
        onSelected(
            parseTimeItem(getHour(hour)) + ":" + parseTimeItem(getMinute(minute))
        )
    }
    
    // 缓存列表，避免重复创建
    val hourList = remember { (0..23).toList() }
    // Schedule mode offers the 12 values 0, 5, ..., 55; otherwise all 60 minutes are listed.
    val minuteList = remember(isSchedule) { 
        if (isSchedule) (0..59 step 5).toList() else (0..59).toList() 
    }
    
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        WheelPicker(
            items = hourList,
            modifier = Modifier.weight(1f),
            startIndex = validatedTimeParts[0],
            onItemSelected = { _, item -> setHour(hour, item) }
        ) { item ->
            Text(parseTimeItem(item))
        }
        
        Text(
            text = ":",
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )
        
        // Finds where the parsed minute sits in the list and falls back to the first entry when it
        // is absent, e.g. 32 in the 5-minute list gives index 0, which matches the 0 chosen for
        // the minute state.
        val minuteStartIndex = minuteList.indexOf(validatedTimeParts[1]).coerceAtLeast(0)
        WheelPicker(
            items = minuteList,
            modifier = Modifier.weight(1f),
            startIndex = minuteStartIndex,
            onItemSelected = { _, item -> setMinute(minute, item) }
        ) { item ->
            Text(parseTimeItem(item))
        }
    }
}
/**
 * Thin accessors over state holders; reading value inside a composable or effect key subscribes
 * that scope to later writes.
 */
internal fun getStartDateMillis(state: MutableState<Long?>) = state.value
internal fun getEndDateMillis(state: MutableState<Long?>) = state.value
internal fun getStartDateString(state: MutableState<String?>) = state.value
internal fun getEndDateString(state: MutableState<String?>) = state.value

internal fun getPickerEndMillis(state: MutableState<Long?>) = state.value
internal fun getPickerEndString(state: MutableState<String?>) = state.value

/**
 * Private helpers used only by the time pickers in this file.
 */
private fun getStartTime(state: MutableState<String>) = state.value
private fun getEndTime(state: MutableState<String?>) = state.value
private fun getTimeRangeEnabled(state: MutableState<Boolean>) = state.value
private fun setTimeRangeEnabled(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun getHour(state: MutableState<Int>) = state.value
private fun setHour(state: MutableState<Int>, value: Int) { state.value = value }
private fun getMinute(state: MutableState<Int>) = state.value
private fun setMinute(state: MutableState<Int>, value: Int) { state.value = value }
internal fun getPickerSelectedMillis(state: MutableState<Long?>) = state.value
/**
 * The setters only assign value; any writes to these holders from the sync calls happen inside
 * LaunchedEffect, after composition.
 */
internal fun setDateRangeStartMillis(state: MutableState<Long?>, value: Long?) { state.value = value }
internal fun setDateRangeEndMillis(state: MutableState<Long?>, value: Long?) { state.value = value }
internal fun setDateRangeStartString(state: MutableState<String?>, value: String?) { state.value = value }
internal fun setDateRangeEndString(state: MutableState<String?>, value: String?) { state.value = value }
internal fun getDateRangeStartWeek(state: androidx.compose.runtime.State<Pair<Int, Int>?>) = state.value
internal fun getDateRangeEndWeek(state: androidx.compose.runtime.State<Pair<Int, Int>?>) = state.value
internal fun setPickerEndMillis(state: MutableState<Long?>, value: Long?) { state.value = value }
internal fun setPickerEndString(state: MutableState<String?>, value: String?) { state.value = value }
internal fun getPickerEndWeek(state: androidx.compose.runtime.State<Pair<Int, Int>?>) = state.value
private fun setPickerSelectedMillis(state: MutableState<Long?>, value: Long?) { state.value = value }
private fun setStartTime(state: MutableState<String>, value: String) { state.value = value }
private fun setEndTime(state: MutableState<String?>, value: String?) { state.value = value }
