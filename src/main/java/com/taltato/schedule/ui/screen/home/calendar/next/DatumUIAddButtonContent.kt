/*
 * Shows a floating action button for a schedule screen that displays a week counter and, when
 * tapped, sets that counter to 1 and passes the table cell states to either UpdateAll or Update.
 * The class holds the counter, the cells and the view model as shared MutableState references, so
 * the caller and the click handler read and write the same values. The composable invoke reads
 * shouldShowAddButton on each composition, and the click handler reads showAll to choose which
 * update function gets the cells. The button's label animates whenever the counter changes.
 */
package com.taltato.schedule.ui.screen.home.calendar.next

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

import com.taltato.schedule.viewmodel.UIViewModel

/**
 * Cells are named by two digits, with the first from 1 to 5 and the second from 1 to 7. The 5×5
 * block of columns 1 to 5 comes first and columns 6 and 7 are listed after it, so argument order
 * matters when constructing an instance.
 */
class DatumUIAddButtonContent(
    private val bianhuaWeeks: MutableState<Int>,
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
    private val shouldShowAddButton: State<Boolean>
) {
    // Because invoke is an operator extension on AnimatedVisibilityScope, an instance can be
    // called like a function, as content(), from inside any AnimatedVisibilityScope, such as the
    // content block of an AnimatedVisibility.
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Reading the State here subscribes this composition to it. When the value turns false,
        // nothing is emitted at all, not even an empty button.
        if (shouldShowAddButton.value) {
            // The click lambda is remembered with the state holders as keys, not their current
            // values, so it is rebuilt only when a different holder, a different showAll value or
            // a different view model is passed in. The lambda reads the values when the button is
            // clicked.
            ExtendedFloatingActionButton(
                onClick = remember(
                    bianhuaWeeks,
                    showAll,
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
                    table57,
                    vmUI
                ) {
                    {
                        // The counter is set before either update call, so both UpdateAll and
                        // Update receive a holder that already contains 1. This write also changes
                        // the AnimatedContent target below; for example, a counter of 5 animates
                        // to 1, while a counter that is already 1 produces no animation.
                        bianhuaWeeks.value = 1
                        // showAll is a plain Boolean captured when the lambda was built. It is
                        // also a remember key, so a new value yields a new lambda.
                        if (showAll) {
                            // This branch passes all 35 cells, including columns 6 and 7, together
                            // with the counter and the view model.
                            UpdateAll(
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
                                table57,
                                bianhuaWeeks,
                                vmUI
                            )
                        } else {
                            // This branch passes only the 25 cells of columns 1 to 5 and the
                            // counter. The column 6 and 7 cells and the view model are left out.
                            Update(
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
                                bianhuaWeeks
                            )
                        }
                    }
                }
            ) {
                // The counter value is the animation target. Each change plays a 500 ms scale-in
                // of the new number at the same time as a 500 ms scale-out of the old one.
                AnimatedContent(
                    targetState = bianhuaWeeks.value,
                    transitionSpec = {
                        scaleIn(animationSpec = tween(500)) with scaleOut(animationSpec = tween(500))
                    }, label = ""
                ) {
                    // The label shows the animated counter value for this content slot, which is
                    // `it` rather than bianhuaWeeks.value, so the outgoing number keeps its old
                    // text while it scales out.
                    Text(
                        it.toString(),
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
        }
    }
}
