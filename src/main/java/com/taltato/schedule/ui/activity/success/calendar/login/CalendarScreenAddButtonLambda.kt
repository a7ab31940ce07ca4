/*
 * Supplies the animated content for the calendar screen's add button as a plain Function3, which
 * Compose calls with the AnimatedVisibilityScope, the current Composer and a change mask. The
 * class itself reads only shouldShowAddButtonDelegate, and that read decides whether anything is
 * emitted. Every other value it is built with, including showAll, vmUI and all the state handles,
 * is held only to be passed into a new CalendarScreenAddButtonOnClick that becomes the button's
 * click handler. bianhuaweeksDelegate alone also goes to CalendarScreenAddButtonContent, which
 * draws the inside of the button. It must be invoked during composition, because the Composer it
 * receives is passed through to the button and to the content lambda.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.taltato.schedule.ViewModel.UIViewModel
import java.time.LocalDate

// AnimatedVisibility content of the calendar screen: shows the extended add button while it should be visible.
internal class CalendarScreenAddButtonLambda(
    private val shouldShowAddButtonDelegate: State<Boolean>,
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
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    // Runs on each composition or recomposition of this content. The receiver scope is taken to
    // match the AnimatedVisibility content shape, and changed is handed to the trace start event.
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Start and end are each guarded by the same isTraceInProgress check, so an event is
        // recorded only while a trace session is running. Any early return added before the end
        // guard would leave a started event without its matching end.
        if (isTraceInProgress()) {
            // The fixed numeric key and the label string name this block in the recorded trace,
            // and changed goes along as its change mask.
            traceEventStart(
                608686307,
                changed,
                -1,
                "com.taltato.schedule.ui.Activity.success.calendar.login.CalendarScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginSuccessUI.kt:1077)"
            )
        }
        // Reading .value during composition subscribes this content to the state. When it turns
        // false, the next recomposition emits nothing, so the button leaves the composition. When
        // it turns true again, the button is built afresh with a new click handler.
        if (shouldShowAddButtonDelegate.value) {
            // A new CalendarScreenAddButtonOnClick is built on every pass. It receives the
            // MutableState objects themselves, not snapshots of their values, so whatever it does
            // with them acts on the live state shared with the rest of the screen. The null and 0L
            // arguments fill the positional slots between the handler and the content. The last
            // two integers are the change and default masks for this call, so reordering or adding
            // arguments here means updating those masks in step. The content is wrapped by
            // composableLambda under a fixed key with tracking enabled, which lets Compose keep
            // the same lambda instance across recompositions.
            ExtendedFloatingActionButton(
                CalendarScreenAddButtonOnClick(
                    showAll,
                    bianhuaweeksDelegate,
                    table_1_1Delegate,
                    table_1_2Delegate,
                    table_1_3Delegate,
                    table_1_4Delegate,
                    table_1_5Delegate,
                    table_2_1Delegate,
                    table_2_2Delegate,
                    table_2_3Delegate,
                    table_2_4Delegate,
                    table_2_5Delegate,
                    table_3_1Delegate,
                    table_3_2Delegate,
                    table_3_3Delegate,
                    table_3_4Delegate,
                    table_3_5Delegate,
                    table_4_1Delegate,
                    table_4_2Delegate,
                    table_4_3Delegate,
                    table_4_4Delegate,
                    table_4_5Delegate,
                    table_5_1Delegate,
                    table_5_2Delegate,
                    table_5_3Delegate,
                    table_5_4Delegate,
                    table_5_5Delegate,
                    table_1_6Delegate,
                    table_1_7Delegate,
                    table_2_6Delegate,
                    table_2_7Delegate,
                    table_3_6Delegate,
                    table_3_7Delegate,
                    table_4_6Delegate,
                    table_4_7Delegate,
                    table_5_6Delegate,
                    table_5_7Delegate,
                    vmUI,
                    sheet_1_1Delegate,
                    sheet_2_1Delegate,
                    sheet_3_1Delegate,
                    sheet_4_1Delegate,
                    sheet_5_1Delegate,
                    sheet_1_2Delegate,
                    sheet_2_2Delegate,
                    sheet_3_2Delegate,
                    sheet_4_2Delegate,
                    sheet_5_2Delegate,
                    sheet_1_3Delegate,
                    sheet_2_3Delegate,
                    sheet_3_3Delegate,
                    sheet_4_3Delegate,
                    sheet_5_3Delegate,
                    sheet_1_4Delegate,
                    sheet_2_4Delegate,
                    sheet_3_4Delegate,
                    sheet_4_4Delegate,
                    sheet_5_4Delegate,
                    sheet_1_5Delegate,
                    sheet_2_5Delegate,
                    sheet_3_5Delegate,
                    sheet_4_5Delegate,
                    sheet_5_5Delegate,
                    sheet_1_6Delegate,
                    sheet_2_6Delegate,
                    sheet_3_6Delegate,
                    sheet_4_6Delegate,
                    sheet_5_6Delegate,
                    sheet_1_7Delegate,
                    sheet_2_7Delegate,
                    sheet_3_7Delegate,
                    sheet_4_7Delegate,
                    sheet_5_7Delegate,
                    todayDelegate
                ),
                null,
                null,
                0L,
                0L,
                null,
                null,
                composableLambda(
                    composer,
                    302802497,
                    true,
                    CalendarScreenAddButtonContent(bianhuaweeksDelegate)
                ),
                composer,
                12582912,
                126
            )
        }
        // Closes the event opened at the top. It runs whether or not the button was shown, which
        // keeps every start paired with an end.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
