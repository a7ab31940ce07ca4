/*
 * Date and time pickers for the schedule screens, each reporting its choice as strings through an
 * onSelected callback and closing through onDismiss. DateRangePickerModal shows a Material3 date
 * range picker when isSchedule is true; otherwise it shows a single-date picker whose start is
 * fixed to today. Local state holds each chosen day as epoch millis and as a formatted string.
 * Effects keyed on the picker state copy every new selection into that state, and the confirm
 * button reads only the strings. The time pickers share the same confirm and cancel pattern, and
 * the two dialog wrappers place them on a padded surface.
 */
package com.taltato.schedule.ui.component

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager as DateTimeUtils
import com.taltato.schedule.ui.screen.home.focus.funiction.parseTimeItem
import java.time.ZoneId

/**
 * When confirmed, reports the start and end date strings, with the end sent as an empty string if
 * none is chosen. In single-date mode the start is today and the picked date becomes the end.
 */
@Composable
fun DateRangePickerModal(
    isSchedule: Boolean, //当前是否是在课表页,在课表页时,才能选择时间段
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Range state is created even in single-date mode, so the remember call order stays the same
    // whichever branch runs below.
    val dateRangePickerState = rememberDateRangePickerState()
    val startDate = remember { mutableStateOf<Long?>(null) }
    val endDate = remember { mutableStateOf<Long?>(null) }

    val startDateString = remember {  mutableStateOf<String?>(null) }
    val endDateString = remember {  mutableStateOf<String?>(null) }
    if (!isSchedule) {
        // 单日模式下起始日期固定为今天
        LaunchedEffect(Unit) {
            // Midnight of today in the device's zone, as epoch millis; for example, a zone at
            // UTC+8 gives 16:00 UTC of the previous day.
            startDate.value = DateTimeUtils.today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            startDateString.value = DateTimeUtils.simpleFormatter_YYYY_MM_DD.format(startDate.value)
        }
    }

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row (
                Modifier.width(200.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                Text(
                    modifier = Modifier.clickable {
                        // Clears all four local values but not the picker's own selection, so
                        // confirm becomes disabled until a picker effect writes a new start
                        // string.
                        endDate.value = null
                        startDate.value = null
                        startDateString.value = null
                        endDateString.value = null
                    },
                    text = "清除", color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.W700
                )
                Spacer(modifier = Modifier.width(appHorizontalDp()))
                // Enabled only while a start string exists; in single-date mode that string is set
                // once when the dialog first appears.
                TextButton(
                    enabled = startDateString.value!=null,
                    onClick = {
                        startDateString.value ?.let {
                            onSelected(Pair(it,endDateString.value?:""))
                        }
                        onDismiss()
                    }) {
                    Text(text = "确定")
                }
            }
        },
        dismissButton = {
            TextButton( colors = ButtonDefaults.textButtonColors(  contentColor = MaterialTheme.colorScheme.error),onClick = onDismiss) {
                Text(text = "取消")
            }
        },
        content = {
            if (isSchedule){

                // Keyed on both ends, so this runs on first composition and again whenever the
                // user changes either end of the range.
                LaunchedEffect(dateRangePickerState.selectedEndDateMillis,dateRangePickerState.selectedStartDateMillis) {
                    dateRangePickerState.selectedStartDateMillis?.let {
                        startDate.value = it
                        startDateString.value = DateTimeUtils.simpleFormatter_YYYY_MM_DD.format(it).toString()
                    } ?: kotlin.run {
                        startDate.value = null
                        startDateString.value = null
                    }

                    dateRangePickerState.selectedEndDateMillis?.let {
                        // An end is kept only if it is strictly later than the start; with start
                        // 1000 and end 1000 the end becomes null, and it is also null when there
                        // is no start.
                        endDate.value = startDate.value?.let {startDateLong ->
                            if (it>startDateLong) it else null
                        }
                        endDateString.value = DateTimeUtils.simpleFormatter_YYYY_MM_DD.format(endDate.value).toString()
                    } ?: kotlin.run {
                        endDate.value = null
                        endDateString.value = null
                    }
                }

                DateRangePicker(
                    state = dateRangePickerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(500.dp)
                        .padding(appHorizontalDp()/3),
                    title = {
                        Text(text = "选择日期")
                    },
                    headline = {
                        Text(text = "${startDateString.value ?: ""} - ${endDateString.value ?: ""}")
                    },
                    showModeToggle = true
                )
            }else {
                // In single-date mode the picked day is stored as the end, while the start keeps
                // the value set by the effect near the top.
                val state = rememberDatePickerState()
                LaunchedEffect(state.selectedDateMillis) {
                    state.selectedDateMillis?.let {
                        endDate.value = it
                        endDateString.value = DateTimeUtils.simpleFormatter_YYYY_MM_DD.format(it).toString()
                    } ?: kotlin.run {
                        endDate.value = null
                        endDateString.value = null
                    }
                }
                DatePicker(
                    state = state,
                    showModeToggle = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(500.dp)
                        .padding(appHorizontalDp()/3),
                    title = {
                        Text(text = "选择日期")
                    },
                    headline = {
                        Text(text = endDateString.value ?: "")
                    },
                )
            }
        }
    )
}

@Composable
fun TimePicker(
    onSelected: (String) -> Unit
){
    // Starts at 00:00, with the third argument asking for 24-hour input.
    val state = rememberTimePickerState(
        0, 0, true
    )
    // Runs on first composition as well as on every change, so the caller receives "00:00"-style
    // text at once, before the user touches anything.
    LaunchedEffect(state.hour, state.minute) {
        // Hour and minute are each passed through parseTimeItem and then joined with a colon.
        onSelected(parseTimeItem(state.hour)+":"+parseTimeItem(state.minute))
    }
    TimeInput(state = state)
}
/**
 * Without isSchedule only one picker is shown, and it sets the end time; the start then stays at
 * its "00:00" default.
 */
@Composable
fun TimeRangePicker(
    isSchedule: Boolean,
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    var startTime by remember { mutableStateOf<String>("00:00") }
    // Null until the end picker's first effect runs, which happens right after composition, so
    // confirm is disabled only briefly.
    var endTime by remember { mutableStateOf<String?>(null) }
    var enabled by remember { mutableStateOf(false) }
    // Enabled is copied from endTime inside an effect, so it changes one frame after endTime does
    // rather than in the same composition.
    LaunchedEffect(startTime,endTime) {
         enabled = endTime!=null
    }
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The start picker is shown only on the schedule page, which matches the isSchedule
        // comment on TimeRangePickerDialog.
        if (isSchedule)TimePicker {
            startTime = it
        }
        TimePicker {
            endTime = it
        }
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            TextButton(colors = ButtonDefaults.textButtonColors(  contentColor = MaterialTheme.colorScheme.error),onClick = onDismiss) {
                Text(text = "取消")
            }
            Spacer(modifier = Modifier.width(appHorizontalDp()))
            TextButton(
                enabled = enabled,
                onClick = {
                    endTime?.let {
                        // Sends the start and end as a pair, then closes whether or not an end
                        // time exists.
                        onSelected(Pair(startTime,it))
                    }
                    onDismiss()
                }) {
                Text(text = "确定")
            }
        }
    }
}
@Composable
fun TimeOnePicker(
    onSelected: (String) -> Unit,
    onDismiss: () -> Unit
){
    // Filled by TimePicker's first effect with the initial time, so confirming without any change
    // reports that initial value.
    var time by remember { mutableStateOf<String?>(null) }
    var enabled by remember { mutableStateOf(false) }
    LaunchedEffect(time) {
        enabled = time!=null
    }
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        TimePicker {
            time = it
        }
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            TextButton(colors = ButtonDefaults.textButtonColors(  contentColor = MaterialTheme.colorScheme.error),onClick = onDismiss) {
                Text(text = "取消")
            }
            Spacer(modifier = Modifier.width(appHorizontalDp()))
            TextButton(
                enabled = enabled,
                onClick = {
                    time?.let {
                        onSelected(it)
                    }
                    onDismiss()
                }) {
                Text(text = "确定")
            }
        }
    }
}
@Composable
fun TimePickerDialog(
    onSelected: (String) -> Unit,
    onDismiss: () -> Unit
){
    // Dismissing from outside, such as tapping away or pressing back, calls onDismiss and does not
    // report a time.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .padding(appHorizontalDp())
                ,
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            // The same callbacks are passed through, so confirm reports the time and then closes
            // this dialog through onDismiss.
            TimeOnePicker(onSelected,onDismiss)
        }
    }

}
@Composable
fun TimeRangePickerDialog(
    isSchedule: Boolean, //当前是否是在课表页,在课表页时,才能选择时间段
    onSelected: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
){
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .padding(appHorizontalDp())
            ,
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            // Cancel and confirm both close through onDismiss, the same callback the dialog uses
            // for outside dismissal.
            TimeRangePicker(isSchedule,onSelected,onDismiss)
        }
    }

}
