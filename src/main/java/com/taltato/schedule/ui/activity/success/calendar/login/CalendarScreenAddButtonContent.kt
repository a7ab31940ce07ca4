/*
 * Shows a floating add button on the calendar screen, but only while a boolean state says it
 * should, and attaches a CalendarScreenAddButtonClick handler to its click. The class is built
 * with the screen's shared state holders: bianhuaweeks, 35 table cells, 35 sheet cells, the UI
 * view model and today's date. It hands every one of them to the click handler unchanged. It
 * passes the MutableState objects themselves rather than their current values, so the handler
 * works on the same state objects as the rest of the screen. showAll is the one plain Boolean, so
 * its value is fixed when this class is constructed.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.taltato.schedule.ViewModel.UIViewModel
import java.time.LocalDate

/**
 * Holds the state references that invoke forwards to the click handler. The table_ and sheet_
 * fields follow a row_column naming pattern, with the first index 1 to 5 and the second 1 to 7,
 * which gives 35 of each. To add new state for the handler, add a field here and forward it in the
 * constructor call inside invoke. Only shouldShowAddButton is read directly in this class, and its
 * value decides whether the button is composed at all.
 */
internal class CalendarScreenAddButtonContent(
    private val shouldShowAddButton: State<Boolean>,
    private val showAll: Boolean,
    private val bianhuaweeks: MutableState<Long>,
    private val table_1_1: MutableState<String>,
    private val table_1_2: MutableState<String>,
    private val table_1_3: MutableState<String>,
    private val table_1_4: MutableState<String>,
    private val table_1_5: MutableState<String>,
    private val table_2_1: MutableState<String>,
    private val table_2_2: MutableState<String>,
    private val table_2_3: MutableState<String>,
    private val table_2_4: MutableState<String>,
    private val table_2_5: MutableState<String>,
    private val table_3_1: MutableState<String>,
    private val table_3_2: MutableState<String>,
    private val table_3_3: MutableState<String>,
    private val table_3_4: MutableState<String>,
    private val table_3_5: MutableState<String>,
    private val table_4_1: MutableState<String>,
    private val table_4_2: MutableState<String>,
    private val table_4_3: MutableState<String>,
    private val table_4_4: MutableState<String>,
    private val table_4_5: MutableState<String>,
    private val table_5_1: MutableState<String>,
    private val table_5_2: MutableState<String>,
    private val table_5_3: MutableState<String>,
    private val table_5_4: MutableState<String>,
    private val table_5_5: MutableState<String>,
    private val table_1_6: MutableState<String>,
    private val table_1_7: MutableState<String>,
    private val table_2_6: MutableState<String>,
    private val table_2_7: MutableState<String>,
    private val table_3_6: MutableState<String>,
    private val table_3_7: MutableState<String>,
    private val table_4_6: MutableState<String>,
    private val table_4_7: MutableState<String>,
    private val table_5_6: MutableState<String>,
    private val table_5_7: MutableState<String>,
    private val vmUI: UIViewModel,
    private val sheet_1_1: MutableState<String>,
    private val sheet_2_1: MutableState<String>,
    private val sheet_3_1: MutableState<String>,
    private val sheet_4_1: MutableState<String>,
    private val sheet_5_1: MutableState<String>,
    private val sheet_1_2: MutableState<String>,
    private val sheet_2_2: MutableState<String>,
    private val sheet_3_2: MutableState<String>,
    private val sheet_4_2: MutableState<String>,
    private val sheet_5_2: MutableState<String>,
    private val sheet_1_3: MutableState<String>,
    private val sheet_2_3: MutableState<String>,
    private val sheet_3_3: MutableState<String>,
    private val sheet_4_3: MutableState<String>,
    private val sheet_5_3: MutableState<String>,
    private val sheet_1_4: MutableState<String>,
    private val sheet_2_4: MutableState<String>,
    private val sheet_3_4: MutableState<String>,
    private val sheet_4_4: MutableState<String>,
    private val sheet_5_4: MutableState<String>,
    private val sheet_1_5: MutableState<String>,
    private val sheet_2_5: MutableState<String>,
    private val sheet_3_5: MutableState<String>,
    private val sheet_4_5: MutableState<String>,
    private val sheet_5_5: MutableState<String>,
    private val sheet_1_6: MutableState<String>,
    private val sheet_2_6: MutableState<String>,
    private val sheet_3_6: MutableState<String>,
    private val sheet_4_6: MutableState<String>,
    private val sheet_5_6: MutableState<String>,
    private val sheet_1_7: MutableState<String>,
    private val sheet_2_7: MutableState<String>,
    private val sheet_3_7: MutableState<String>,
    private val sheet_4_7: MutableState<String>,
    private val sheet_5_7: MutableState<String>,
    private val today: MutableState<LocalDate>,
) {
    // Declared as operator so that an instance can be called like a composable function, for
    // example content(scope). It must be called from composition because it emits UI.
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading .value during composition registers the read with Compose. When the state flips,
        // this block recomposes, adding or removing the button. When it is false, nothing is
        // emitted.
        if (shouldShowAddButton.value) {
            // onClick expects a () -> Unit, so CalendarScreenAddButtonClick must be invokable as a
            // function with no arguments. A new handler instance is built each time this branch
            // recomposes. The named arguments let the order differ from the field order here, for
            // example table_1_6 to table_5_7 after table_5_5, and vmUI is passed under the name
            // vm.
            FloatingActionButton(
                onClick = CalendarScreenAddButtonClick(
                    showAll = showAll,
                    bianhuaweeks = bianhuaweeks,
                    table_1_1 = table_1_1,
                    table_1_2 = table_1_2,
                    table_1_3 = table_1_3,
                    table_1_4 = table_1_4,
                    table_1_5 = table_1_5,
                    table_2_1 = table_2_1,
                    table_2_2 = table_2_2,
                    table_2_3 = table_2_3,
                    table_2_4 = table_2_4,
                    table_2_5 = table_2_5,
                    table_3_1 = table_3_1,
                    table_3_2 = table_3_2,
                    table_3_3 = table_3_3,
                    table_3_4 = table_3_4,
                    table_3_5 = table_3_5,
                    table_4_1 = table_4_1,
                    table_4_2 = table_4_2,
                    table_4_3 = table_4_3,
                    table_4_4 = table_4_4,
                    table_4_5 = table_4_5,
                    table_5_1 = table_5_1,
                    table_5_2 = table_5_2,
                    table_5_3 = table_5_3,
                    table_5_4 = table_5_4,
                    table_5_5 = table_5_5,
                    table_1_6 = table_1_6,
                    table_1_7 = table_1_7,
                    table_2_6 = table_2_6,
                    table_2_7 = table_2_7,
                    table_3_6 = table_3_6,
                    table_3_7 = table_3_7,
                    table_4_6 = table_4_6,
                    table_4_7 = table_4_7,
                    table_5_6 = table_5_6,
                    table_5_7 = table_5_7,
                    vm = vmUI,
                    sheet_1_1 = sheet_1_1,
                    sheet_2_1 = sheet_2_1,
                    sheet_3_1 = sheet_3_1,
                    sheet_4_1 = sheet_4_1,
                    sheet_5_1 = sheet_5_1,
                    sheet_1_2 = sheet_1_2,
                    sheet_2_2 = sheet_2_2,
                    sheet_3_2 = sheet_3_2,
                    sheet_4_2 = sheet_4_2,
                    sheet_5_2 = sheet_5_2,
                    sheet_1_3 = sheet_1_3,
                    sheet_2_3 = sheet_2_3,
                    sheet_3_3 = sheet_3_3,
                    sheet_4_3 = sheet_4_3,
                    sheet_5_3 = sheet_5_3,
                    sheet_1_4 = sheet_1_4,
                    sheet_2_4 = sheet_2_4,
                    sheet_3_4 = sheet_3_4,
                    sheet_4_4 = sheet_4_4,
                    sheet_5_4 = sheet_5_4,
                    sheet_1_5 = sheet_1_5,
                    sheet_2_5 = sheet_2_5,
                    sheet_3_5 = sheet_3_5,
                    sheet_4_5 = sheet_4_5,
                    sheet_5_5 = sheet_5_5,
                    sheet_1_6 = sheet_1_6,
                    sheet_2_6 = sheet_2_6,
                    sheet_3_6 = sheet_3_6,
                    sheet_4_6 = sheet_4_6,
                    sheet_5_6 = sheet_5_6,
                    sheet_1_7 = sheet_1_7,
                    sheet_2_7 = sheet_2_7,
                    sheet_3_7 = sheet_3_7,
                    sheet_4_7 = sheet_4_7,
                    sheet_5_7 = sheet_5_7,

                    today = today
                )
            ) {
                // A null contentDescription marks the add icon as decorative, so accessibility
                // services get no label for it.
                Icon(Icons.Default.Add, null)
            }
        }
    }
}
