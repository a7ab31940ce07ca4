/*
 * Shows a floating add button for the calendar screen and hands it a click action that shares this
 * screen's state cells. The class is itself a composable function type with an
 * AnimatedVisibilityScope receiver, so an instance can be passed wherever such animated content is
 * expected. It holds one Boolean State that decides visibility, a showAll flag, a Long week cell,
 * a LocalDate cell, a UIViewModel, and two grids of String cells. The grids are named table_r_c
 * and sheet_r_c, with r from 1 to 5 and c from 1 to 7, which is 35 cells each. On every
 * composition it reads the visibility state and, when it is true, builds a CalendarAddButtonAction
 * from all of these references unchanged and uses it as the button's onClick.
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

// Content of the calendar's animated add button; the button is only shown while shouldShowAddButton is true.
internal class CalendarAddButtonContent(
     val shouldShowAddButtonDelegate: State<Boolean>,
     val showAll: Boolean,
     val bianhuaweeksDelegate: MutableState<Long>,
     val table_1_1Delegate: MutableState<String>,
     val table_1_2Delegate: MutableState<String>,
     val table_1_3Delegate: MutableState<String>,
     val table_1_4Delegate: MutableState<String>,
     val table_1_5Delegate: MutableState<String>,
     val table_2_1Delegate: MutableState<String>,
     val table_2_2Delegate: MutableState<String>,
     val table_2_3Delegate: MutableState<String>,
     val table_2_4Delegate: MutableState<String>,
     val table_2_5Delegate: MutableState<String>,
     val table_3_1Delegate: MutableState<String>,
     val table_3_2Delegate: MutableState<String>,
     val table_3_3Delegate: MutableState<String>,
     val table_3_4Delegate: MutableState<String>,
     val table_3_5Delegate: MutableState<String>,
     val table_4_1Delegate: MutableState<String>,
     val table_4_2Delegate: MutableState<String>,
     val table_4_3Delegate: MutableState<String>,
     val table_4_4Delegate: MutableState<String>,
     val table_4_5Delegate: MutableState<String>,
     val table_5_1Delegate: MutableState<String>,
     val table_5_2Delegate: MutableState<String>,
     val table_5_3Delegate: MutableState<String>,
     val table_5_4Delegate: MutableState<String>,
     val table_5_5Delegate: MutableState<String>,
     val table_1_6Delegate: MutableState<String>,
     val table_1_7Delegate: MutableState<String>,
     val table_2_6Delegate: MutableState<String>,
     val table_2_7Delegate: MutableState<String>,
     val table_3_6Delegate: MutableState<String>,
     val table_3_7Delegate: MutableState<String>,
     val table_4_6Delegate: MutableState<String>,
     val table_4_7Delegate: MutableState<String>,
     val table_5_6Delegate: MutableState<String>,
     val table_5_7Delegate: MutableState<String>,
     val vmUI: UIViewModel,
     val sheet_1_1Delegate: MutableState<String>,
     val sheet_2_1Delegate: MutableState<String>,
     val sheet_3_1Delegate: MutableState<String>,
     val sheet_4_1Delegate: MutableState<String>,
     val sheet_5_1Delegate: MutableState<String>,
     val sheet_1_2Delegate: MutableState<String>,
     val sheet_2_2Delegate: MutableState<String>,
     val sheet_3_2Delegate: MutableState<String>,
     val sheet_4_2Delegate: MutableState<String>,
     val sheet_5_2Delegate: MutableState<String>,
     val sheet_1_3Delegate: MutableState<String>,
     val sheet_2_3Delegate: MutableState<String>,
     val sheet_3_3Delegate: MutableState<String>,
     val sheet_4_3Delegate: MutableState<String>,
     val sheet_5_3Delegate: MutableState<String>,
     val sheet_1_4Delegate: MutableState<String>,
     val sheet_2_4Delegate: MutableState<String>,
     val sheet_3_4Delegate: MutableState<String>,
     val sheet_4_4Delegate: MutableState<String>,
     val sheet_5_4Delegate: MutableState<String>,
     val sheet_1_5Delegate: MutableState<String>,
     val sheet_2_5Delegate: MutableState<String>,
     val sheet_3_5Delegate: MutableState<String>,
     val sheet_4_5Delegate: MutableState<String>,
     val sheet_5_5Delegate: MutableState<String>,
     val sheet_1_6Delegate: MutableState<String>,
     val sheet_2_6Delegate: MutableState<String>,
     val sheet_3_6Delegate: MutableState<String>,
     val sheet_4_6Delegate: MutableState<String>,
     val sheet_5_6Delegate: MutableState<String>,
     val sheet_1_7Delegate: MutableState<String>,
     val sheet_2_7Delegate: MutableState<String>,
     val sheet_3_7Delegate: MutableState<String>,
     val sheet_4_7Delegate: MutableState<String>,
     val sheet_5_7Delegate: MutableState<String>,
     val todayDelegate : MutableState<LocalDate>
) : @Composable AnimatedVisibilityScope.() -> Unit {
    
    // Compose runs this override as the animated content. The AnimatedVisibilityScope receiver is
    // required by the supertype, but nothing in the body uses it. Because every input is a
    // constructor property, one instance can be recreated or reused without capturing anything
    // from the caller's scope.
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        // Reading value inside a composable subscribes this content to the State. When the State
        // changes, this block recomposes and the branch below is evaluated again. Copying the
        // value into a local means the check and the button it guards see the same value within
        // one pass.
        val shouldShowAddButton = shouldShowAddButtonDelegate.value
        // When the flag is false, this content emits no UI at all, so the scope renders empty. For
        // example, if the flag switches from true to false, the button is removed on the next
        // recomposition rather than being hidden in place.
        if(shouldShowAddButton) {
            // The click handler is built fresh on every recomposition that reaches this line. It
            // receives the MutableState holders themselves rather than their current values, so
            // any write it makes lands in the same cells that other composables observe. It also
            // sees whatever values those cells hold when it runs. The arguments are passed by
            // name, so the differing order of the table parameters here and in the constructor
            // does not matter. Adding a new cell means adding both a constructor property and a
            // matching named argument. The icon passes a null contentDescription, so accessibility
            // services get no label from the icon itself.
            FloatingActionButton(
                onClick = CalendarAddButtonAction(
                    showAll = showAll,
                    bianhuaweeksDelegate = bianhuaweeksDelegate,
                    table_1_1Delegate = table_1_1Delegate,
                    table_1_2Delegate = table_1_2Delegate,
                    table_1_3Delegate = table_1_3Delegate,
                    table_1_4Delegate = table_1_4Delegate,
                    table_1_5Delegate = table_1_5Delegate,
                    table_2_1Delegate = table_2_1Delegate,
                    table_2_2Delegate = table_2_2Delegate,
                    table_2_3Delegate = table_2_3Delegate,
                    table_2_4Delegate = table_2_4Delegate,
                    table_2_5Delegate = table_2_5Delegate,
                    table_3_1Delegate = table_3_1Delegate,
                    table_3_2Delegate = table_3_2Delegate,
                    table_3_3Delegate = table_3_3Delegate,
                    table_3_4Delegate = table_3_4Delegate,
                    table_3_5Delegate = table_3_5Delegate,
                    table_4_1Delegate = table_4_1Delegate,
                    table_4_2Delegate = table_4_2Delegate,
                    table_4_3Delegate = table_4_3Delegate,
                    table_4_4Delegate = table_4_4Delegate,
                    table_4_5Delegate = table_4_5Delegate,
                    table_5_1Delegate = table_5_1Delegate,
                    table_5_2Delegate = table_5_2Delegate,
                    table_5_3Delegate = table_5_3Delegate,
                    table_5_4Delegate = table_5_4Delegate,
                    table_5_5Delegate = table_5_5Delegate,
                    table_1_6Delegate = table_1_6Delegate,
                    table_1_7Delegate = table_1_7Delegate,
                    table_2_6Delegate = table_2_6Delegate,
                    table_2_7Delegate = table_2_7Delegate,
                    table_3_6Delegate = table_3_6Delegate,
                    table_3_7Delegate = table_3_7Delegate,
                    table_4_6Delegate = table_4_6Delegate,
                    table_4_7Delegate = table_4_7Delegate,
                    table_5_6Delegate = table_5_6Delegate,
                    table_5_7Delegate = table_5_7Delegate,
                    vmUI = vmUI,
                    sheet_1_1Delegate = sheet_1_1Delegate,
                    sheet_2_1Delegate = sheet_2_1Delegate,
                    sheet_3_1Delegate = sheet_3_1Delegate,
                    sheet_4_1Delegate = sheet_4_1Delegate,
                    sheet_5_1Delegate = sheet_5_1Delegate,
                    sheet_1_2Delegate = sheet_1_2Delegate,
                    sheet_2_2Delegate = sheet_2_2Delegate,
                    sheet_3_2Delegate = sheet_3_2Delegate,
                    sheet_4_2Delegate = sheet_4_2Delegate,
                    sheet_5_2Delegate = sheet_5_2Delegate,
                    sheet_1_3Delegate = sheet_1_3Delegate,
                    sheet_2_3Delegate = sheet_2_3Delegate,
                    sheet_3_3Delegate = sheet_3_3Delegate,
                    sheet_4_3Delegate = sheet_4_3Delegate,
                    sheet_5_3Delegate = sheet_5_3Delegate,
                    sheet_1_4Delegate = sheet_1_4Delegate,
                    sheet_2_4Delegate = sheet_2_4Delegate,
                    sheet_3_4Delegate = sheet_3_4Delegate,
                    sheet_4_4Delegate = sheet_4_4Delegate,
                    sheet_5_4Delegate = sheet_5_4Delegate,
                    sheet_1_5Delegate = sheet_1_5Delegate,
                    sheet_2_5Delegate = sheet_2_5Delegate,
                    sheet_3_5Delegate = sheet_3_5Delegate,
                    sheet_4_5Delegate = sheet_4_5Delegate,
                    sheet_5_5Delegate = sheet_5_5Delegate,
                    sheet_1_6Delegate = sheet_1_6Delegate,
                    sheet_2_6Delegate = sheet_2_6Delegate,
                    sheet_3_6Delegate = sheet_3_6Delegate,
                    sheet_4_6Delegate = sheet_4_6Delegate,
                    sheet_5_6Delegate = sheet_5_6Delegate,
                    sheet_1_7Delegate = sheet_1_7Delegate,
                    sheet_2_7Delegate = sheet_2_7Delegate,
                    sheet_3_7Delegate = sheet_3_7Delegate,
                    sheet_4_7Delegate = sheet_4_7Delegate,
                    sheet_5_7Delegate = sheet_5_7Delegate,



                    todayDelegate = todayDelegate
                ),
                content = { Icon(Icons.Filled.Add, contentDescription = null) }
            )

        }
    }
}
