/*
 * Refreshes a calendar screen's Compose state in one call. It writes the week value from
 * GetDate.benweeks into the shared week state, refills the timetable text cells through
 * updateCalendarAll or updateCalendar, and then stamps today's date. The instance is itself a
 * ()->Unit, so it can be passed anywhere a no-argument callback is expected. All the state it
 * touches belongs to the caller and is only held here. Because showAll is fixed at construction,
 * switching between refilling cells with second index up to 5 and up to 7 needs a new instance.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.UIViewModel
import com.taltato.schedule.logic.utils.GetDate
import java.time.LocalDate

// Resets the displayed week, refills the timetable cells and refreshes today's date
internal class CalendarScreenRefresh(
    private val showAll:Boolean,
    private val BianhuaweeksDelegate:MutableState<Long>,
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
    private val sheet_1_6Delegate:MutableState<String>,
    private val sheet_2_6Delegate:MutableState<String>,
    private val sheet_3_6Delegate:MutableState<String>,
    private val sheet_4_6Delegate:MutableState<String>,
    private val sheet_5_6Delegate:MutableState<String>,
    private val sheet_1_7Delegate:MutableState<String>,
    private val sheet_2_7Delegate:MutableState<String>,
    private val sheet_3_7Delegate:MutableState<String>,
    private val sheet_4_7Delegate:MutableState<String>,
    private val sheet_5_7Delegate:MutableState<String>,
    private val todayDelegate:MutableState<LocalDate>
):()->Unit{
    // Calling the object just forwards to update. Nothing is kept between calls except the held
    // references, so every call repeats the same three steps.
    override fun invoke() { update() }
    private fun update(){
        // The week state is reset before the cells are refilled. That same state object is then
        // passed to the update helpers, so they receive the reset value rather than whatever it
        // held before this call.
        BianhuaweeksDelegate.value = GetDate.benweeks
        // When showAll is true, all 35 table cells and 35 sheet cells (second index 1 to 7) are
        // refilled and vmUI is passed along. Otherwise only the 25 of each with second index 1 to
        // 5 are refilled. In that branch the _6 and _7 cells are not written here, so they keep
        // their earlier text.
        if (showAll) {
            // The arguments are positional, so their order must match the parameter order of
            // updateCalendarAll. First comes the 5-by-5 table block, then the _6/_7 table cells,
            // then the week state and vmUI. The sheets follow, grouped by second index: sheet_1_1
            // to sheet_5_1, then the _2 group, and so on up to _7.
            updateCalendarAll(
                table_1_1Delegate,table_1_2Delegate,table_1_3Delegate,table_1_4Delegate,table_1_5Delegate,
                table_2_1Delegate,table_2_2Delegate,table_2_3Delegate,table_2_4Delegate,table_2_5Delegate,
                table_3_1Delegate,table_3_2Delegate,table_3_3Delegate,table_3_4Delegate,table_3_5Delegate,
                table_4_1Delegate,table_4_2Delegate,table_4_3Delegate,table_4_4Delegate,table_4_5Delegate,
                table_5_1Delegate,table_5_2Delegate,table_5_3Delegate,table_5_4Delegate,table_5_5Delegate,
                table_1_6Delegate,table_1_7Delegate,table_2_6Delegate,table_2_7Delegate,
                table_3_6Delegate,table_3_7Delegate,table_4_6Delegate,table_4_7Delegate,
                table_5_6Delegate,table_5_7Delegate,BianhuaweeksDelegate,vmUI,
                sheet_1_1Delegate, sheet_2_1Delegate, sheet_3_1Delegate, sheet_4_1Delegate, sheet_5_1Delegate,
            sheet_1_2Delegate,sheet_2_2Delegate,sheet_3_2Delegate,sheet_4_2Delegate,sheet_5_2Delegate,
            sheet_1_3Delegate,sheet_2_3Delegate,sheet_3_3Delegate,sheet_4_3Delegate,sheet_5_3Delegate,
            sheet_1_4Delegate,sheet_2_4Delegate,sheet_3_4Delegate,sheet_4_4Delegate,sheet_5_4Delegate,
            sheet_1_5Delegate,sheet_2_5Delegate,sheet_3_5Delegate,sheet_4_5Delegate,sheet_5_5Delegate,
            sheet_1_6Delegate,sheet_2_6Delegate,sheet_3_6Delegate,sheet_4_6Delegate,sheet_5_6Delegate,
            sheet_1_7Delegate,sheet_2_7Delegate,sheet_3_7Delegate,sheet_4_7Delegate,sheet_5_7Delegate
            )
        }
        else {
            // The same ordering rule applies here, without the _6/_7 cells and without vmUI. For
            // example, sheet_3_2 is the 8th sheet argument: five from group _1, then sheet_1_2,
            // sheet_2_2 and sheet_3_2.
            updateCalendar(
                table_1_1Delegate,table_1_2Delegate,table_1_3Delegate,table_1_4Delegate,table_1_5Delegate,
                table_2_1Delegate,table_2_2Delegate,table_2_3Delegate,table_2_4Delegate,table_2_5Delegate,
                table_3_1Delegate,table_3_2Delegate,table_3_3Delegate,table_3_4Delegate,table_3_5Delegate,
                table_4_1Delegate,table_4_2Delegate,table_4_3Delegate,table_4_4Delegate,table_4_5Delegate,
                table_5_1Delegate,table_5_2Delegate,table_5_3Delegate,table_5_4Delegate,table_5_5Delegate,
                BianhuaweeksDelegate,
                sheet_1_1Delegate, sheet_2_1Delegate, sheet_3_1Delegate, sheet_4_1Delegate, sheet_5_1Delegate,
                sheet_1_2Delegate,sheet_2_2Delegate,sheet_3_2Delegate,sheet_4_2Delegate,sheet_5_2Delegate,
                sheet_1_3Delegate,sheet_2_3Delegate,sheet_3_3Delegate,sheet_4_3Delegate,sheet_5_3Delegate,
                sheet_1_4Delegate,sheet_2_4Delegate,sheet_3_4Delegate,sheet_4_4Delegate,sheet_5_4Delegate,
                sheet_1_5Delegate,sheet_2_5Delegate,sheet_3_5Delegate,sheet_4_5Delegate,sheet_5_5Delegate
            )
        }
        // Today's date is refreshed last, after the cells, so anything reading todayDelegate sees
        // the new date once per refresh. LocalDate.now() uses the system default time zone.
        todayDelegate.value = LocalDate.now()
    }
}
