/*
 * Steps a Compose calendar grid back one week when invoked as a plain () -> Unit callback. It
 * holds the caller's MutableState holders and writes through them, so any composable reading those
 * states picks up the changes. On each call it checks the week counter, decrements it, asks
 * CalendarLogin to refill the grid strings for the new week, and finally moves the stored date
 * back seven days. The counter is decremented before the refresh call, so CalendarLogin receives
 * the already-updated week.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.UIViewModel
import java.time.LocalDate

/**
 * The table_r_c and sheet_r_c states are passed straight through to CalendarLogin. Columns 6 and 7
 * of both grids are forwarded only when showAll is true. The today state is the only one this
 * class changes directly, apart from weeks.
 */
internal class CalendarPrevWeekAction(
    private val showAll: Boolean,
    private val weeks: MutableState<Long>,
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
) : () -> Unit {
    // Called with no arguments, so an instance can be handed directly to a click handler. Returns
    // nothing; all effects are writes to the shared states.
    override fun invoke() {
        // Week 1 is the floor. When weeks is 1 or lower the call does nothing at all: no
        // decrement, no grid refresh and no date change. For example, weeks = 3 becomes 2, while
        // weeks = 1 stays 1.
        if (weeks.value > 1) {
            // The decrement must come before the refresh below, because the same weeks state is
            // passed to CalendarLogin, which then sees the new value.
            weeks.value--
            if (showAll) {
                // The showAll path passes 35 table states, then weeks and vmUI, then 35 sheet
                // states. That covers rows 1–5 across columns 1–7 for both grids.
                CalendarLogin.updateAll(
                    table_1_1,table_1_2,table_1_3,table_1_4,table_1_5,
                    table_2_1,table_2_2,table_2_3,table_2_4,table_2_5,
                    table_3_1,table_3_2,table_3_3,table_3_4,table_3_5,
                    table_4_1,table_4_2,table_4_3,table_4_4,table_4_5,
                    table_5_1,table_5_2,table_5_3,table_5_4,table_5_5,
                    table_1_6,table_1_7,
                    table_2_6,table_2_7,
                    table_3_6,table_3_7,
                    table_4_6,table_4_7,
                    table_5_6,table_5_7,
                    weeks, vmUI,
                    sheet_1_1,sheet_2_1,sheet_3_1,sheet_4_1,sheet_5_1,sheet_1_2,sheet_2_2,sheet_3_2,
                    sheet_4_2,sheet_5_2,sheet_1_3,sheet_2_3,
                    sheet_3_3,sheet_4_3,sheet_5_3,sheet_1_4,sheet_2_4,sheet_3_4,sheet_4_4,sheet_5_4,
                    sheet_1_5,sheet_2_5,sheet_3_5,sheet_4_5,sheet_5_5,
                    sheet_1_6,sheet_2_6,sheet_3_6,sheet_4_6,sheet_5_6,
                    sheet_1_7,sheet_2_7,sheet_3_7,sheet_4_7,sheet_5_7
                )
            } else {
                // The other path passes only columns 1–5 of each grid (25 table and 25 sheet
                // states) and no vmUI. Any column 6 and 7 states keep whatever text they held
                // before this call.
                CalendarLogin.update(
                    table_1_1,table_1_2,table_1_3,table_1_4,table_1_5,
                    table_2_1,table_2_2,table_2_3,table_2_4,table_2_5,
                    table_3_1,table_3_2,table_3_3,table_3_4,table_3_5,
                    table_4_1,table_4_2,table_4_3,table_4_4,table_4_5,
                    table_5_1,table_5_2,table_5_3,table_5_4,table_5_5,
                    weeks,
                    sheet_1_1,sheet_2_1,sheet_3_1,sheet_4_1,sheet_5_1,sheet_1_2,sheet_2_2,sheet_3_2,
                    sheet_4_2,sheet_5_2,sheet_1_3,sheet_2_3,
                    sheet_3_3,sheet_4_3,sheet_5_3,sheet_1_4,sheet_2_4,sheet_3_4,sheet_4_4,sheet_5_4,
                    sheet_1_5,sheet_2_5,sheet_3_5,sheet_4_5,sheet_5_5,
                )
            }
            // The date shift sits inside the guard, so it happens once per successful decrement
            // and stays in step with weeks. Two valid presses move today back 14 days in total.
            today.value = today.value.minusDays(7)
        }
    }
}
