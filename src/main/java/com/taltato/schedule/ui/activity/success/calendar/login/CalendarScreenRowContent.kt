/*
 * Shows the week number from BianhuaweeksDelegate as text inside a row, animating each change with
 * CalendarScreenTransition. Reading .value during composition makes this content recompose
 * whenever the week state changes.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CalendarScreenRowContent(
    private val BianhuaweeksDelegate:MutableState<Long>
) {
    @Composable
    operator fun invoke(rowScope: RowScope){
        AnimatedContent(
            targetState =BianhuaweeksDelegate.value,
            transitionSpec = CalendarScreenTransition, label = ""
        ) { targetWeek ->
            Text(text = targetWeek.toString())
        }
    }
}
