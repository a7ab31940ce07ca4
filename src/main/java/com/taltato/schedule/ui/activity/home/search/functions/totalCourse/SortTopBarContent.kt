/*
 * Builds the extra top-bar buttons: a next button, shown only when ParseJsons.isNextOpen() is
 * true, and a button that flips sortType.
 */
package com.taltato.schedule.ui.activity.home.search.functions.totalCourse

import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.utils.parse.ParseJsons

@Composable
internal fun SortTopBarContent(
    onNextChange: (()-> Unit)?,
    next2: MutableState<Boolean>,
    next: Boolean,
    sortType: MutableState<Boolean>
): @Composable (()-> Unit) = {
    if (onNextChange == null) {
        //未继承外部变量
        if (ParseJsons.isNextOpen())
            // With no onNextChange, clicking flips next2 locally, and TotalCourseBody reads next2
            // to choose between its two JSON strings.
            FilledTonalButton(
                { next2.value = !next2.value },
                content = NextStepLabel(next)
            )
    } else {
        // When a callback is given, the click is handed to the caller, who owns the next value.
        if (ParseJsons.isNextOpen())
            FilledTonalButton(
                onClick = onNextChange, content = NextChangeLabel(next)
            )
    }

    FilledTonalButton(
        { sortType.value = !sortType.value },
        content = SortTypeButtonLabel(sortType)
    )
}
