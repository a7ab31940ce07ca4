/*
 * Moves a schedule view forward by one week, working through Compose states it does not own: a
 * week counter, a five-by-seven grid of table states, a matching grid of sheet states and a date.
 * The caller creates these states and passes them in; this class only writes through them, so
 * anything reading them sees the changes. Calling it raises the counter and then hands the states
 * to one of two refresh routines, UpdateAll or Update. The showAll flag, fixed when the object is
 * built, picks the routine. Last, it shifts the date state by seven days.
 */
package com.taltato.schedule.ui.Activity.success.main

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.UIViewModel
import java.time.LocalDate

// Advances the displayed week by one (up to week 20) and refreshes the tables
class CustomSchedulesUpdateAction(
    private val showAll: Boolean,
    private val bianhuaweeksDelegate: MutableState<Long>, // 注意：这里传递的是 State 对象，不是委托
    private val code: Int,
    private val table_1_1Delegate: MutableState<String>, // 同样，传递 State 对象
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
    private val todayDelegate: MutableState<LocalDate>,
) : () -> Unit {
    // Once the counter has reached 20, or if it starts above 20, a call does nothing: the refresh
    // does not run and the date does not move. This keeps the counter and the date moving
    // together. For example, a counter at 19 becomes 20 and the date moves a week, but a second
    // call changes nothing.
    override fun invoke() {
        // The check is strict, so 20 is the highest value this action can produce.
        if (bianhuaweeksDelegate.value < 20L) {
            // The counter is raised before the refresh call, so Update or UpdateAll receives the
            // state already holding the new week number rather than the old one.
            bianhuaweeksDelegate.value += 1
            // Because showAll is a constructor value, switching between the two refresh routines
            // needs a new instance of this class rather than a change to this one.
            if(showAll) {
                // Arguments are positional and must match UpdateAll's parameter order exactly.
                // Table states come row by row for columns 1 to 5, then the column 6 and 7 pairs
                // for each row. Sheet states come column by column, rows 1 to 5. Swapping two
                // states of the same type would still compile but would feed the wrong cell.
                UpdateAll(
                    code,
                    table_1_1Delegate, table_1_2Delegate, table_1_3Delegate, table_1_4Delegate, table_1_5Delegate,
                    table_2_1Delegate, table_2_2Delegate, table_2_3Delegate, table_2_4Delegate, table_2_5Delegate,
                    table_3_1Delegate, table_3_2Delegate, table_3_3Delegate, table_3_4Delegate, table_3_5Delegate,
                    table_4_1Delegate, table_4_2Delegate, table_4_3Delegate, table_4_4Delegate, table_4_5Delegate,
                    table_5_1Delegate, table_5_2Delegate, table_5_3Delegate, table_5_4Delegate, table_5_5Delegate,
                    table_1_6Delegate, table_1_7Delegate, table_2_6Delegate, table_2_7Delegate,
                    table_3_6Delegate, table_3_7Delegate, table_4_6Delegate, table_4_7Delegate,
                    table_5_6Delegate, table_5_7Delegate,
                    bianhuaweeksDelegate,
                    vmUI,
                    sheet_1_1Delegate, sheet_2_1Delegate, sheet_3_1Delegate, sheet_4_1Delegate,
                    sheet_5_1Delegate, sheet_1_2Delegate, sheet_2_2Delegate, sheet_3_2Delegate,
                    sheet_4_2Delegate, sheet_5_2Delegate, sheet_1_3Delegate, sheet_2_3Delegate,
                    sheet_3_3Delegate, sheet_4_3Delegate, sheet_5_3Delegate, sheet_1_4Delegate,
                    sheet_2_4Delegate, sheet_3_4Delegate, sheet_4_4Delegate, sheet_5_4Delegate,
                    sheet_1_5Delegate, sheet_2_5Delegate, sheet_3_5Delegate, sheet_4_5Delegate,
                    sheet_5_5Delegate,
                    sheet_1_6Delegate, sheet_2_6Delegate, sheet_3_6Delegate, sheet_4_6Delegate,
                    sheet_5_6Delegate,
                    sheet_1_7Delegate, sheet_2_7Delegate, sheet_3_7Delegate, sheet_4_7Delegate,
                    sheet_5_7Delegate,
                )
            }else {
                // Only columns 1 to 5 of both grids are passed here, with no vmUI. The column 6
                // and 7 table and sheet states keep whatever values they already held.
                Update(
                    code,
                    table_1_1Delegate, table_1_2Delegate, table_1_3Delegate, table_1_4Delegate, table_1_5Delegate,
                    table_2_1Delegate, table_2_2Delegate, table_2_3Delegate, table_2_4Delegate, table_2_5Delegate,
                    table_3_1Delegate, table_3_2Delegate, table_3_3Delegate, table_3_4Delegate, table_3_5Delegate,
                    table_4_1Delegate, table_4_2Delegate, table_4_3Delegate, table_4_4Delegate, table_4_5Delegate,
                    table_5_1Delegate, table_5_2Delegate, table_5_3Delegate, table_5_4Delegate, table_5_5Delegate,
                    bianhuaweeksDelegate,
                    sheet_1_1Delegate, sheet_2_1Delegate, sheet_3_1Delegate, sheet_4_1Delegate,
                    sheet_5_1Delegate, sheet_1_2Delegate, sheet_2_2Delegate, sheet_3_2Delegate,
                    sheet_4_2Delegate, sheet_5_2Delegate, sheet_1_3Delegate, sheet_2_3Delegate,
                    sheet_3_3Delegate, sheet_4_3Delegate, sheet_5_3Delegate, sheet_1_4Delegate,
                    sheet_2_4Delegate, sheet_3_4Delegate, sheet_4_4Delegate, sheet_5_4Delegate,
                    sheet_1_5Delegate, sheet_2_5Delegate, sheet_3_5Delegate, sheet_4_5Delegate,
                    sheet_5_5Delegate,
                )
            }
            // LocalDate is immutable, so plusDays returns a new date that must be assigned back to
            // the state. For example, a Monday becomes the following Monday. This runs only after
            // a refresh, inside the same below-20 branch.
            todayDelegate.value = todayDelegate.value.plusDays(7)
        }
    }
}
