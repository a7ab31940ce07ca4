/*
 * Supplies the body of an animated visibility block: a floating action button that, when pressed,
 * sets the shared week offset, hands two grids of text states to Update or UpdateAll, and then
 * reports today's date. The class is itself the composable function value, so it can be passed
 * wherever content taking an AnimatedVisibilityScope is expected. Every cell, the week offset and
 * the JSON text are MutableState holders owned by the caller, and the click handler reads and
 * writes through those holders rather than copies. Its label is built from the same week offset
 * holder.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.taltato.schedule.logic.util.sys.DateTimeUtils
import com.taltato.schedule.viewmodel.UIViewModel

import java.time.LocalDate

/**
 * Each tableXY and sheetXY is a cell holder addressed by two digits: first digit 1 to 5, second
 * digit 1 to 7. showAll is a plain Boolean fixed for the life of an instance, so choosing between
 * the narrow and wide update needs a new instance rather than a state change.
 */
class CustomSchedulesAddButtonVisibility(
    private val bianhuaWeeks: MutableState<Long>,
    private val showAll: Boolean,

    private val table11: MutableState<String>,
    private val table12: MutableState<String>,
    private val table13: MutableState<String>,
    private val table14: MutableState<String>,
    private val table15: MutableState<String>,
    private val table21: MutableState<String>,
    private val table22: MutableState<String>,
    private val table23: MutableState<String>,
    private val table24: MutableState<String>,
    private val table25: MutableState<String>,
    private val table31: MutableState<String>,
    private val table32: MutableState<String>,
    private val table33: MutableState<String>,
    private val table34: MutableState<String>,
    private val table35: MutableState<String>,
    private val table41: MutableState<String>,
    private val table42: MutableState<String>,
    private val table43: MutableState<String>,
    private val table44: MutableState<String>,
    private val table45: MutableState<String>,
    private val table51: MutableState<String>,
    private val table52: MutableState<String>,
    private val table53: MutableState<String>,
    private val table54: MutableState<String>,
    private val table55: MutableState<String>,

    private val table16: MutableState<String>,
    private val table17: MutableState<String>,
    private val table26: MutableState<String>,
    private val table27: MutableState<String>,
    private val table36: MutableState<String>,
    private val table37: MutableState<String>,
    private val table46: MutableState<String>,
    private val table47: MutableState<String>,
    private val table56: MutableState<String>,
    private val table57: MutableState<String>,
    private val vmUI: UIViewModel,

    private val sheet11 : MutableState<String>,
    private val sheet21 : MutableState<String>,
    private val sheet31 : MutableState<String>,
    private val sheet41 : MutableState<String>,
    private val sheet51 : MutableState<String>,
    private val sheet12 : MutableState<String>,
    private val sheet22 : MutableState<String>,
    private val sheet32 : MutableState<String>,
    private val sheet42 : MutableState<String>,
    private val sheet52 : MutableState<String>,
    private val sheet13 : MutableState<String>,
    private val sheet23 : MutableState<String>,
    private val sheet33 : MutableState<String>,
    private val sheet43 : MutableState<String>,
    private val sheet53 : MutableState<String>,
    private val sheet14 : MutableState<String>,
    private val sheet24 : MutableState<String>,
    private val sheet34 : MutableState<String>,
    private val sheet44 : MutableState<String>,
    private val sheet54 : MutableState<String>,
    private val sheet15 : MutableState<String>,
    private val sheet25 : MutableState<String>,
    private val sheet35 : MutableState<String>,
    private val sheet45 : MutableState<String>,
    private val sheet55 : MutableState<String>,
    private val sheet16 : MutableState<String>,
    private val sheet26 : MutableState<String>,
    private val sheet36 : MutableState<String>,
    private val sheet46 : MutableState<String>,
    private val sheet56 : MutableState<String>,
    private val sheet17 : MutableState<String>,
    private val sheet27 : MutableState<String>,
    private val sheet37 : MutableState<String>,
    private val sheet47 : MutableState<String>,
    private val sheet57 : MutableState<String>,

    private val onDateChange : (LocalDate) -> Unit,
    private val shouldShowAddButton : State<Boolean>,
    private val json : MutableState<String>
) :  @Composable (AnimatedVisibilityScope) -> Unit{
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Reading the flag's value here ties this composition to it, so the button is added or
        // removed when the flag flips. When the flag is false nothing is emitted, even while the
        // surrounding animation is still showing.
        if (shouldShowAddButton.value) {
            // onClick is cached with remember, keyed on the holder objects and callbacks rather
            // than on their current values. The same lambda therefore survives recompositions as
            // long as the caller passes the same objects. It still works on fresh data, because it
            // reads each value only at the moment of the click.
            ExtendedFloatingActionButton(
                onClick =  remember(bianhuaWeeks,showAll,
                    table11, table12, table13, table14, table15,
                    table21, table22, table23, table24, table25,
                    table31, table32, table33, table34, table35,
                    table41, table42, table43, table44, table45,
                    table51, table52, table53, table54, table55,
                    table16, table17, table26, table27, table36, table37, table46, table47, table56, table57,

                    sheet11, sheet21, sheet31, sheet41, sheet51,
                    sheet12, sheet22, sheet32, sheet42, sheet52,
                    sheet13, sheet23, sheet33, sheet43, sheet53,
                    sheet14, sheet24, sheet34, sheet44, sheet54,
                    sheet15, sheet25, sheet35, sheet45, sheet55,
                    sheet16, sheet26, sheet36, sheet46, sheet56,
                    sheet17, sheet27, sheet37, sheet47, sheet57,

                    vmUI,onDateChange) { {
                    // The offset is written before either update call. Update and UpdateAll
                    // receive this same bianhuaWeeks holder, so they see the value just taken from
                    // DateTimeUtils.weeksBetween. The button label also uses this holder.
                    bianhuaWeeks.value = DateTimeUtils.weeksBetween
                    // showAll chooses the wider call. UpdateAll also receives every cell whose
                    // second digit is 6 or 7 in both grids, plus the view model. Update receives
                    // only the 25 cells per grid whose digits are both 1 to 5.
                    if (showAll) {
                        UpdateAll(
                            table11, table12, table13, table14, table15,
                            table21, table22, table23, table24, table25,
                            table31, table32, table33, table34, table35,
                            table41, table42, table43, table44, table45,
                            table51, table52, table53, table54, table55,
                            table16, table17, table26, table27, table36, table37, table46, table47, table56, table57,
                            json,
                            bianhuaWeeks,
                            vmUI,
                            sheet11, sheet21, sheet31, sheet41, sheet51,
                            sheet12, sheet22, sheet32, sheet42, sheet52,
                            sheet13, sheet23, sheet33, sheet43, sheet53,
                            sheet14, sheet24, sheet34, sheet44, sheet54,
                            sheet15, sheet25, sheet35, sheet45, sheet55,
                            sheet16, sheet26, sheet36, sheet46, sheet56,
                            sheet17, sheet27, sheet37, sheet47, sheet57
                        )
                    } else {
                        // Arguments are positional, and the two grids are listed in different
                        // orders. Tables run by first digit (11, 12, 13...), while sheets run by
                        // second digit (11, 21, 31...). Any reordering here must match Update's
                        // parameter list exactly.
                        Update(
                            table11, table12, table13, table14, table15,
                            table21, table22, table23, table24, table25,
                            table31, table32, table33, table34, table35,
                            table41, table42, table43, table44, table45,
                            table51, table52, table53, table54, table55,
                            json,
                            bianhuaWeeks,
                            sheet11, sheet21, sheet31, sheet41, sheet51,
                            sheet12, sheet22, sheet32, sheet42, sheet52,
                            sheet13, sheet23, sheet33, sheet43, sheet53,
                            sheet14, sheet24, sheet34, sheet44, sheet54,
                            sheet15, sheet25, sheet35, sheet45, sheet55,
                        )
                    }

                    // Today's date is reported last, after the offset has been written and the
                    // update call has returned. The caller's onDateChange therefore runs once that
                    // state is in place.
                    val date = LocalDate.now()
                    onDateChange(date) }},

                content = CustomSchedulesAddButtonLabel(
                    bianhuaWeeks
                )
            )
        }
    }
}
