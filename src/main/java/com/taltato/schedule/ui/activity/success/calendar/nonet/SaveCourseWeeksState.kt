/*
 * Creates a new week-counter state each time it is invoked, starting from the value
 * GetDate.weeksBetween holds at that moment.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.taltato.schedule.logic.utils.GetDate

internal object SaveCourseWeeksState : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> {
        return mutableStateOf(GetDate.weeksBetween)
    }
}
