/*
 * Shows a dialog for picking several calendar dates, taking and returning them as strings. The
 * public dialog builds a remembered DatesPickerState from the strings, and the private overload
 * puts DatesPicker inside a Material DatePickerDialog. On confirm, the selected LocalDates are
 * formatted back to strings. DatesPicker sizes day cells from the width it is given, draws a
 * weekday header, then a scrolling month list whose first visible index and
 * state.displayedMonthIndex update each other. Day cells toggle dates in the state, and the
 * helpers at the end convert between a YearMonth and a flat month index within a year range.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.screen.home.calendar.common.numToChinese
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import java.time.LocalDate
import java.time.YearMonth
import kotlin.ranges.IntRange

/**
 * Builds the state from list only on first composition, because rememberDatesPickerState remembers
 * without keys, so a later change to list does not reset the selection.
 */
@Composable
fun DatesPickerDialog(
    modifier: Modifier = Modifier,
    list: List<String> = emptyList(),
    confirmEnabled: Boolean = true,
    onConfirm: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    val state = rememberDatesPickerState(list)
    DatesPickerDialog(
        modifier = modifier,
        state = state,
        confirmEnabled = confirmEnabled,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/**
 * Takes a state that already exists; the public overload always passes one, so the default here
 * only matters for direct callers inside this file.
 */
@Composable
private fun DatesPickerDialog(
    modifier: Modifier = Modifier,
    state: DatesPickerState = rememberDatesPickerState(),
    confirmEnabled: Boolean = true,
    onConfirm: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Confirm reports the selection and then calls onDismiss, so the caller does not have to close
    // the dialog itself; it is enabled only when at least one date is selected and confirmEnabled
    // is true.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(
                        state.selectedDates.map { date ->
                            date.format(DateTimeManager.formatter_YYYY_MM_DD)
                        }
                    )
                    onDismiss()
                },
                enabled = state.selectedDates.isNotEmpty() && confirmEnabled,
            ) {
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                )
            ) {

            }
        }
    ) {
        Box {
            // The padding(Dp) overload pads all four sides, not only the horizontal ones.
            Box(modifier = Modifier.padding(APP_HORIZONTAL_DP)) {
                DatesPicker(
                    state = state,
                )
            }
        }
    }
}

/**
 * Reads and writes only through the state, so selection and the displayed month outlive
 * recomposition for as long as the caller keeps the same state.
 */
@Composable
fun DatesPicker(
    state: DatesPickerState, modifier: Modifier = Modifier
) {
    val colors = DatePickerDefaults.colors()
    // The list starts at the state's month, so the first frame needs no scroll and the effect
    // below finds the indexes already equal.
    val monthsListState =
        rememberLazyListState(initialFirstVisibleItemIndex = state.displayedMonthIndex)

    val displayedMonthIndex = state.displayedMonthIndex
    // The list and the state sync both ways: MonthsList writes the first visible month back into
    // the state, so this only scrolls when the index was changed from outside. The check skips a
    // redundant scroll after the user's own scrolling.
    LaunchedEffect(displayedMonthIndex) {
        if (monthsListState.firstVisibleItemIndex != displayedMonthIndex) {
            monthsListState.scrollToItem(displayedMonthIndex)
        }
    }
    BoxWithConstraints(
        modifier = modifier, contentAlignment = Alignment.TopCenter
    ) {
        val minSize = remember { 32.dp }
        val maxSize = remember { 48.dp } // The max available size, if there's space
        val rowHeightRatio = remember { 40f / 48f }
        val naturalWidth = remember { 336.dp } // This is the width returned when using infinite
        val smallCellsThreshold = remember { 36.dp }
        val naturalListMaxHeight =
            remember { 568.dp }
        // Unbounded width, as inside a horizontally scrolling parent, falls back to the natural
        // width so the division below has a finite value.
        val useInfiniteWidth = maxWidth == Dp.Infinity
        val width = if (useInfiniteWidth) naturalWidth else maxWidth
        // Seven columns share the width, clamped to 32..48dp: 300dp gives about 42.9dp and a row
        // height of about 35.7dp, 420dp gives 48dp, and 200dp gives 32dp; infinite width gives
        // 336/7 = 48dp.
        val cellSize = (width / 7f).coerceIn(minSize, maxSize)
        val rowHeight = rowHeightRatio * cellSize

        // 336dp is exactly seven 48dp cells, so wider containers centre a list of that width
        // instead of stretching it.
        val maxListWidth = minOf(width, naturalWidth)

        // At 250dp wide the cell is about 35.7dp, under the 36dp threshold, so day numbers switch
        // to bodyMedium.
        val textStyle = if (cellSize < smallCellsThreshold) {
            MaterialTheme.typography.bodyMedium // Small text when cells are squished
        } else {
            MaterialTheme.typography.bodyLarge // Body large for when there's room
        }
        // Built once, as the seven header labels never change while composed.
        val listWeekDays = remember { (1..7).map { numToChinese(it) } }
        Column(modifier = Modifier.width(maxListWidth)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                listWeekDays.forEach { day ->
                    Box(
                        modifier = Modifier
                            .size(cellSize)
                            .clearAndSetSemantics { },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = day,
                            style = MaterialTheme.typography.bodyLarge,
                            textAlign = TextAlign.Center,
                            color = colors.weekdayContentColor
                        )
                    }
                }
            }
            MonthsList(
                state = state,
                listState = monthsListState,
                cellSize = cellSize,
                rowHeight = rowHeight,
                textStyle = textStyle,
                modifier = Modifier.heightIn(max = naturalListMaxHeight)
            )
        }
    }
}

@Composable
private fun MonthsList(
    state: DatesPickerState,
    listState: LazyListState,
    cellSize: Dp,
    rowHeight: Dp,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // Remembered once, so if the dialog stays open past midnight the highlighted day stays the old
    // date.
    val today = remember { DateTimeManager.today }
    val colors = DatePickerDefaults.colors()
    // This sets a default text style for the list content; day numbers still get the
    // width-dependent textStyle passed in explicitly.
    ProvideTextStyle(value = MaterialTheme.typography.bodyLarge) {
        MonthsListContent(
            modifier = modifier,
            listState = listState,
            state = state,
            colors = colors,
            today = today,
            cellSize = cellSize,
            rowHeight = rowHeight,
            textStyle = textStyle
        )
    }
    // Keeps displayedMonth following user scrolling. Keyed on listState, so collection
    // restarts only if a different list state is passed in.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            state.onMonthIndexChanged(index)
        }
    }
}


/**
 * The outer box of cellSize is the touch target, and the inner circle of circleSize is what gets
 * filled or outlined, so a hit area can be larger than the visible circle.
 */
@Composable
private fun SelectedDayCell(
    date: LocalDate,
    state: DatesPickerState, today: LocalDate, cellSize: Dp, circleSize: Dp, textStyle: TextStyle
) {
    val daySelected = date in state.selectedDates
    val dayIsToday = date == today
    val colors = DatePickerDefaults.colors()
    // Animating the fill fades it between transparent and the selected color each time the date is
    // toggled.
    val dayContainerColor by animateColorAsState(
        if (daySelected) colors.selectedDayContainerColor else Color.Transparent
    )
    val dayContentColor by animateColorAsState(
        when {
            // Selection takes priority over today, so a selected today uses the selected content
            // color.
            daySelected -> {
                colors.selectedDayContentColor
            }

            dayIsToday -> {
                colors.todayContentColor
            }

            else -> colors.dayContentColor
        }
    )
    Box(
        modifier = Modifier
            .size(cellSize)
            .clip(CircleShape)
            .selectable(
                selected = daySelected,
                role = Role.Checkbox,
                onClick = { state.toggle(date) }
            ),
        contentAlignment = Alignment.Center
    ) {

        Box(
            modifier = Modifier
                .size(circleSize)
                .clip(CircleShape)
                .background(dayContainerColor)
                .then(
                    if (dayIsToday && !daySelected) Modifier.border(
                        BorderStroke(
                            1.dp,
                            colors.todayDateBorderColor
                        ),
                        CircleShape
                    )
                    else Modifier
                )
                .clearAndSetSemantics { },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = date.dayOfMonth.toString(),
                style = textStyle,
                textAlign = TextAlign.Center,
                color = dayContentColor
            )
        }
    }
}

/**
 * No keys are given to remember, so list is read once and later values are ignored for this
 * composition.
 */
@Composable
fun rememberDatesPickerState(
    list: List<String> = emptyList()
) = remember { DatesPickerState(list) }

/**
 * Flattens months into one index from January of the first year: with range 2020..2030, March 2022
 * gives (2022 − 2020) × 12 + 2 = 26.
 */
internal fun YearMonth.indexIn(yearRange: IntRange): Int =
    (year - yearRange.first) * 12 + (monthValue - 1)

/**
 * Inverse of indexIn: index 26 with range 2020..2030 gives year 2020 + 2 = 2022 and month 26 % 12
 * + 1 = 3. The index must not be negative, since -1 yields month 0 and YearMonth.of throws; an
 * index past the range produces a year after yearRange.last without complaint.
 */
internal fun monthAt(index: Int, yearRange: IntRange): YearMonth {
    val year = yearRange.first + index / 12
    val month = index % 12 + 1
    return YearMonth.of(year, month)
}

/**
 * Only the year is compared: with range 2020..2030, June 2019 becomes January 2020, May 2031
 * becomes December 2030, and any month inside the years is returned unchanged.
 */
internal fun YearMonth.coerceIn(yearRange: IntRange): YearMonth =
    when {
        year < yearRange.first -> YearMonth.of(yearRange.first, 1)
        year > yearRange.last -> YearMonth.of(yearRange.last, 12)
        else -> this
    }
