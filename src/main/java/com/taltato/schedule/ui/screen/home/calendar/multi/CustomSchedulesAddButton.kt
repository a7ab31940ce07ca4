/*
 * Draws a floating button that, when pressed, steps a shared week counter back by one and reloads
 * the schedule grid for the new week. The caller owns every piece of state passed in: the counter,
 * the grid cell states, a second matching set of cell states, the JSON string and the visibility
 * flag. A click first lowers the counter, then hands all these states to one of two refresh
 * functions, chosen by showAll, and finally reports a date one week before today through
 * onDateChange. Hiding the button is driven entirely by shouldShowAddButton, which is read on each
 * recomposition.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.taltato.schedule.viewmodel.UIViewModel
import java.time.LocalDate

/**
 * The API level 26 requirement follows from the use of java.time.LocalDate, so any caller must
 * carry the same guard. The showAll branch refreshes a seven-column layout: 35 table states and 35
 * sheet states, including those whose second digit is 6 or 7. The other branch refreshes only the
 * 25 of each whose second digit is 1 to 5.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
internal fun AnimatedVisibilityScope.CustomSchedulesAddButton(
    bianhuaweeks: MutableState<Long>,
    showAll: Boolean,
    table11: MutableState<String>, table12: MutableState<String>, table13: MutableState<String>, table14: MutableState<String>, table15: MutableState<String>,
    table21: MutableState<String>, table22: MutableState<String>, table23: MutableState<String>, table24: MutableState<String>, table25: MutableState<String>,
    table31: MutableState<String>, table32: MutableState<String>, table33: MutableState<String>, table34: MutableState<String>, table35: MutableState<String>,
    table41: MutableState<String>, table42: MutableState<String>, table43: MutableState<String>, table44: MutableState<String>, table45: MutableState<String>,
    table51: MutableState<String>, table52: MutableState<String>, table53: MutableState<String>, table54: MutableState<String>, table55: MutableState<String>,
    table16: MutableState<String>, table17: MutableState<String>,
    table26: MutableState<String>, table27: MutableState<String>,
    table36: MutableState<String>, table37: MutableState<String>,
    table46: MutableState<String>, table47: MutableState<String>,
    table56: MutableState<String>, table57: MutableState<String>,
    vmUI: UIViewModel,
    sheet11: MutableState<String>,sheet21: MutableState<String>,sheet31: MutableState<String>,sheet41: MutableState<String>,sheet51: MutableState<String>,
    sheet12: MutableState<String>,sheet22: MutableState<String>,sheet32: MutableState<String>,sheet42: MutableState<String>,sheet52: MutableState<String>,
    sheet13: MutableState<String>,sheet23: MutableState<String>,sheet33: MutableState<String>,sheet43: MutableState<String>,sheet53: MutableState<String>,
    sheet14: MutableState<String>,sheet24: MutableState<String>,sheet34: MutableState<String>,sheet44: MutableState<String>,sheet54: MutableState<String>,
    sheet15: MutableState<String>,sheet25: MutableState<String>,sheet35: MutableState<String>,sheet45: MutableState<String>,sheet55: MutableState<String>,
    sheet16:MutableState<String>,sheet26:MutableState<String>,sheet36:MutableState<String>,sheet46:MutableState<String>,sheet56:MutableState<String>,
    sheet17: MutableState<String>,sheet27: MutableState<String>,sheet37: MutableState<String>,sheet47: MutableState<String>,sheet57: MutableState<String>,
    onDateChange: (LocalDate) -> Unit,
    today: LocalDate,
    shouldShowAddButton:State<Boolean>,
json:MutableState<String>,
) {


    // Reading the State here subscribes this composable to it, so flipping the flag adds or
    // removes the button on the next recomposition without the caller doing anything else.
    if (shouldShowAddButton.value){
        // The click handler captures the states passed in, so it always acts on whatever values
        // they hold at click time. The exception is showAll and today, which are plain values
        // fixed at the last composition.
        FloatingActionButton(
            onClick = {
                // Step back one week, never below week 1
                if (bianhuaweeks.value > 1) {
                    // The decrement happens before either refresh call, so the refresh receives
                    // the counter already moved. For example, a value of 3 becomes 2 and the
                    // refresh is handed a state holding 2. At 1 the guard blocks everything: no
                    // decrement, no refresh and no date callback.
                    bianhuaweeks.value -= 1
                    // showAll picks between the two refresh paths. Only the full path also
                    // receives vmUI and the extra row of cells for columns 6 and 7.
                    if(showAll) {
                        // Cells are passed in row-major order for the first 25 table states, then
                        // the column 6 and 7 pairs. The sheet states are grouped column by column,
                        // the reverse ordering, so any change to the parameter lists must keep
                        // both orders aligned with customSchedulesUpdateAll.
                        customSchedulesUpdateAll(
                            table11,
                            table12,
                            table13,
                            table14,
                            table15,
                            table21,
                            table22,
                            table23,
                            table24,
                            table25,
                            table31,
                            table32,
                            table33,
                            table34,
                            table35,
                            table41,
                            table42,
                            table43,
                            table44,
                            table45,
                            table51,
                            table52,
                            table53,
                            table54,
                            table55,
                            table16,
                            table17,
                            table26,
                            table27,
                            table36,
                            table37,
                            table46,
                            table47,
                            table56,
                            table57,json,
                            bianhuaweeks,
                            vmUI,
                            sheet11,sheet21,sheet31,sheet41,sheet51,
                            sheet12,sheet22,sheet32,sheet42,sheet52,
                            sheet13,sheet23,sheet33,sheet43,sheet53,
                            sheet14,sheet24,sheet34,sheet44,sheet54,
                            sheet15,sheet25,sheet35,sheet45,sheet55,
                            sheet16,sheet26,sheet36,sheet46,sheet56,
                            sheet17,sheet27,sheet37,sheet47,sheet57,
                        )
                    }else {
                        // The shorter path leaves the column 6 and 7 states untouched. If the
                        // layout later switches to showAll, those cells keep whatever they last
                        // held until a full refresh runs.
                        customSchedulesUpdate(
                            table11,
                            table12,
                            table13,
                            table14,
                            table15,
                            table21,
                            table22,
                            table23,
                            table24,
                            table25,
                            table31,
                            table32,
                            table33,
                            table34,
                            table35,
                            table41,
                            table42,
                            table43,
                            table44,
                            table45,
                            table51,
                            table52,
                            table53,
                            table54,
                            table55,json  ,
                            bianhuaweeks,
                            sheet11,sheet21,sheet31,sheet41,sheet51,
                            sheet12,sheet22,sheet32,sheet42,sheet52,
                            sheet13,sheet23,sheet33,sheet43,sheet53,
                            sheet14,sheet24,sheet34,sheet44,sheet54,
                            sheet15,sheet25,sheet35,sheet45,sheet55,
                        )
                    }
                    // The date is derived from the today parameter, not from the counter. Pressing
                    // twice between recompositions therefore reports the same date both times, one
                    // week before today, even though the counter has dropped by two.
                    onDateChange(today.minusWeeks(1L))

                }


            },
            content = {
                Icon(
                    imageVector = Icons.Rounded.Remove,
                    contentDescription = null
                )
            }
        )
    }

}
