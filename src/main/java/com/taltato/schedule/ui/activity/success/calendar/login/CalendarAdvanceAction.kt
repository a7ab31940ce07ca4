/*
 * Advances a week-based timetable view by one step each time it is invoked as a plain callback.
 * The class captures Compose MutableState holders for a 5-by-7 grid of table cells, a matching
 * 5-by-7 grid of sheet cells, a week counter and a current date. On each call it raises the
 * counter, hands those holders to UpdateAll or Update to refresh the grid for the new week, then
 * moves the date forward seven days. The holders belong to whoever constructed the action, so
 * every write made here goes into states that other code reading the same holders also sees.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.UIViewModel
import java.time.LocalDate

/**
 * The constructor keeps references to the state holders, not their values, so each invoke reads
 * and writes whatever the holders contain at that moment. Table and sheet states are named by row
 * then column, with rows 1 to 5 and columns 1 to 7, giving 35 of each. showAll is fixed at
 * construction and decides which refresh runs on every call. Because the class extends () -> Unit,
 * an instance can be passed wherever a no-argument callback is expected.
 */
private class CalendarAdvanceAction(
    private val showAll: Boolean,
    private val bianhuaweeksDelegate: MutableState<Long>,
    private val table_1_1Delegate: MutableState<String>,
    private val table_1_2Delegate: MutableState<String>,
    private val table_1_3Delegate: MutableState<String>,
    private val table_1_4Delegate: MutableState<String>,
    private val table_1_5Delegate: MutableState<String>,
    private val table_2_1Delegate: MutableState<String>,
    private val table_2_2Delegate: MutableState<String>,
    private val table_2_3Delegate: MutableState<String>,
    private val table_2_4Delegate: MutableState<String>,
    private val table_2_5Delegate: MutableState<String>,
    private val table_3_1Delegate: MutableState<String>,
    private val table_3_2Delegate: MutableState<String>,
    private val table_3_3Delegate: MutableState<String>,
    private val table_3_4Delegate: MutableState<String>,
    private val table_3_5Delegate: MutableState<String>,
    private val table_4_1Delegate: MutableState<String>,
    private val table_4_2Delegate: MutableState<String>,
    private val table_4_3Delegate: MutableState<String>,
    private val table_4_4Delegate: MutableState<String>,
    private val table_4_5Delegate: MutableState<String>,
    private val table_5_1Delegate: MutableState<String>,
    private val table_5_2Delegate: MutableState<String>,
    private val table_5_3Delegate: MutableState<String>,
    private val table_5_4Delegate: MutableState<String>,
    private val table_5_5Delegate: MutableState<String>,
    private val table_1_6Delegate: MutableState<String>,
    private val table_1_7Delegate: MutableState<String>,
    private val table_2_6Delegate: MutableState<String>,
    private val table_2_7Delegate: MutableState<String>,
    private val table_3_6Delegate: MutableState<String>,
    private val table_3_7Delegate: MutableState<String>,
    private val table_4_6Delegate: MutableState<String>,
    private val table_4_7Delegate: MutableState<String>,
    private val table_5_6Delegate: MutableState<String>,
    private val table_5_7Delegate: MutableState<String>,
    private val vmUI: UIViewModel,
    private val sheet_1_1Delegate: MutableState<String>,
    private val sheet_2_1Delegate: MutableState<String>,
    private val sheet_3_1Delegate: MutableState<String>,
    private val sheet_4_1Delegate: MutableState<String>,
    private val sheet_5_1Delegate: MutableState<String>,
    private val sheet_1_2Delegate: MutableState<String>,
    private val sheet_2_2Delegate: MutableState<String>,
    private val sheet_3_2Delegate: MutableState<String>,
    private val sheet_4_2Delegate: MutableState<String>,
    private val sheet_5_2Delegate: MutableState<String>,
    private val sheet_1_3Delegate: MutableState<String>,
    private val sheet_2_3Delegate: MutableState<String>,
    private val sheet_3_3Delegate: MutableState<String>,
    private val sheet_4_3Delegate: MutableState<String>,
    private val sheet_5_3Delegate: MutableState<String>,
    private val sheet_1_4Delegate: MutableState<String>,
    private val sheet_2_4Delegate: MutableState<String>,
    private val sheet_3_4Delegate: MutableState<String>,
    private val sheet_4_4Delegate: MutableState<String>,
    private val sheet_5_4Delegate: MutableState<String>,
    private val sheet_1_5Delegate: MutableState<String>,
    private val sheet_2_5Delegate: MutableState<String>,
    private val sheet_3_5Delegate: MutableState<String>,
    private val sheet_4_5Delegate: MutableState<String>,
    private val sheet_5_5Delegate: MutableState<String>,
    private val sheet_1_6Delegate: MutableState<String>,
    private val sheet_2_6Delegate: MutableState<String>,
    private val sheet_3_6Delegate: MutableState<String>,
    private val sheet_4_6Delegate: MutableState<String>,
    private val sheet_5_6Delegate: MutableState<String>,
    private val sheet_1_7Delegate: MutableState<String>,
    private val sheet_2_7Delegate: MutableState<String>,
    private val sheet_3_7Delegate: MutableState<String>,
    private val sheet_4_7Delegate: MutableState<String>,
    private val sheet_5_7Delegate: MutableState<String>,
    private val todayDelegate: MutableState<LocalDate>
) : () -> Unit {
    // Moves the calendar one week forward (up to week 20) and refreshes the table
    override fun invoke() {
        // The counter stops at 20. A call with the value at 19 raises it to 20 and refreshes. A
        // call with the value at 20 or above changes nothing: not the counter, not the grids and
        // not the date.
        if (bianhuaweeksDelegate.value<20) {
            // The increment writes back through the state holder before either refresh call.
            // Update and UpdateAll therefore receive bianhuaweeks already holding the new week.
            // Moving this line after them would hand them the old week, and the date shift would
            // then no longer match what they were given.
            bianhuaweeksDelegate.value++
            if(showAll){
                // With showAll set, all 35 table cells and all 35 sheet cells, columns 1 to 7, go
                // to UpdateAll together with the counter and vmUI. This is the only path in the
                // class that passes vmUI anywhere.
                UpdateAll(table_1_1 = table_1_1Delegate, table_1_2 = table_1_2Delegate, table_1_3 = table_1_3Delegate, table_1_4 = table_1_4Delegate, table_1_5 = table_1_5Delegate, table_2_1 = table_2_1Delegate, table_2_2 = table_2_2Delegate, table_2_3 = table_2_3Delegate, table_2_4 = table_2_4Delegate, table_2_5 = table_2_5Delegate, table_3_1 = table_3_1Delegate, table_3_2 = table_3_2Delegate, table_3_3 = table_3_3Delegate, table_3_4 = table_3_4Delegate, table_3_5 = table_3_5Delegate, table_4_1 = table_4_1Delegate, table_4_2 = table_4_2Delegate, table_4_3 = table_4_3Delegate, table_4_4 = table_4_4Delegate, table_4_5 = table_4_5Delegate, table_5_1 = table_5_1Delegate, table_5_2 = table_5_2Delegate, table_5_3 = table_5_3Delegate, table_5_4 = table_5_4Delegate, table_5_5 = table_5_5Delegate, table_1_6 = table_1_6Delegate, table_1_7 = table_1_7Delegate, table_2_6 = table_2_6Delegate, table_2_7 = table_2_7Delegate, table_3_6 = table_3_6Delegate, table_3_7 = table_3_7Delegate, table_4_6 = table_4_6Delegate, table_4_7 = table_4_7Delegate, table_5_6 = table_5_6Delegate, table_5_7 = table_5_7Delegate, bianhuaweeks = bianhuaweeksDelegate, vmUI = vmUI, sheet_1_1 = sheet_1_1Delegate, sheet_2_1 = sheet_2_1Delegate, sheet_3_1 = sheet_3_1Delegate, sheet_4_1 = sheet_4_1Delegate, sheet_5_1 = sheet_5_1Delegate, sheet_1_2 = sheet_1_2Delegate, sheet_2_2 = sheet_2_2Delegate, sheet_3_2 = sheet_3_2Delegate, sheet_4_2 = sheet_4_2Delegate, sheet_5_2 = sheet_5_2Delegate, sheet_1_3 = sheet_1_3Delegate, sheet_2_3 = sheet_2_3Delegate, sheet_3_3 = sheet_3_3Delegate, sheet_4_3 = sheet_4_3Delegate, sheet_5_3 = sheet_5_3Delegate, sheet_1_4 = sheet_1_4Delegate, sheet_2_4 = sheet_2_4Delegate, sheet_3_4 = sheet_3_4Delegate, sheet_4_4 = sheet_4_4Delegate, sheet_5_4 = sheet_5_4Delegate, sheet_1_5 = sheet_1_5Delegate, sheet_2_5 = sheet_2_5Delegate, sheet_3_5 = sheet_3_5Delegate, sheet_4_5 = sheet_4_5Delegate, sheet_5_5 = sheet_5_5Delegate, sheet_1_6 = sheet_1_6Delegate, sheet_2_6 = sheet_2_6Delegate, sheet_3_6 = sheet_3_6Delegate, sheet_4_6 = sheet_4_6Delegate, sheet_5_6 = sheet_5_6Delegate, sheet_1_7 = sheet_1_7Delegate, sheet_2_7 = sheet_2_7Delegate, sheet_3_7 = sheet_3_7Delegate, sheet_4_7 = sheet_4_7Delegate, sheet_5_7 = sheet_5_7Delegate)
            }else{
                // Without showAll, only columns 1 to 5 of both grids go to Update, which is 25
                // table cells and 25 sheet cells, plus the counter. vmUI is not passed, and this
                // call hands the column 6 and 7 states to nothing, so they keep whatever values
                // they already had.
                Update(table_1_1 =table_1_1Delegate,table_1_2 = table_1_2Delegate,table_1_3 = table_1_3Delegate,table_1_4 = table_1_4Delegate,table_1_5 = table_1_5Delegate,table_2_1 = table_2_1Delegate,table_2_2 = table_2_2Delegate,table_2_3 = table_2_3Delegate,table_2_4 = table_2_4Delegate,table_2_5 = table_2_5Delegate,table_3_1 = table_3_1Delegate,table_3_2 = table_3_2Delegate,table_3_3 = table_3_3Delegate,table_3_4 = table_3_4Delegate,table_3_5 = table_3_5Delegate,table_4_1 = table_4_1Delegate,table_4_2 = table_4_2Delegate,table_4_3 = table_4_3Delegate,table_4_4 = table_4_4Delegate,table_4_5 = table_4_5Delegate,table_5_1 = table_5_1Delegate,table_5_2 = table_5_2Delegate,table_5_3 = table_5_3Delegate,table_5_4 = table_5_4Delegate,table_5_5 = table_5_5Delegate, bianhuaweeks = bianhuaweeksDelegate, sheet_1_1 = sheet_1_1Delegate, sheet_2_1 = sheet_2_1Delegate, sheet_3_1 = sheet_3_1Delegate, sheet_4_1 = sheet_4_1Delegate, sheet_5_1 = sheet_5_1Delegate, sheet_1_2 = sheet_1_2Delegate, sheet_2_2 = sheet_2_2Delegate, sheet_3_2 = sheet_3_2Delegate, sheet_4_2 = sheet_4_2Delegate, sheet_5_2 = sheet_5_2Delegate, sheet_1_3 = sheet_1_3Delegate, sheet_2_3 = sheet_2_3Delegate, sheet_3_3 = sheet_3_3Delegate, sheet_4_3 = sheet_4_3Delegate, sheet_5_3 = sheet_5_3Delegate, sheet_1_4 = sheet_1_4Delegate, sheet_2_4 = sheet_2_4Delegate, sheet_3_4 = sheet_3_4Delegate, sheet_4_4 = sheet_4_4Delegate, sheet_5_4 = sheet_5_4Delegate, sheet_1_5 = sheet_1_5Delegate, sheet_2_5 = sheet_2_5Delegate, sheet_3_5 = sheet_3_5Delegate, sheet_4_5 = sheet_4_5Delegate, sheet_5_5 = sheet_5_5Delegate)
            }
            // The date moves by exactly seven days for each accepted step, and only inside the
            // guard, so it advances in step with the counter. For example, three calls starting
            // from week 2 bring the counter to 5 and shift the date by 21 days. plusDays returns a
            // new LocalDate, which is assigned back so readers of the state see the change.
            todayDelegate.value = todayDelegate.value.plusDays(7)
        }
    }
}
