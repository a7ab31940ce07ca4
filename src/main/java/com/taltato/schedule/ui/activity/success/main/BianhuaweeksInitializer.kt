/*
 * Produces the starting week-number state: GetDate.weeksBetween when it is 20 or less, otherwise
 * newWeek; for example, a weeksBetween of 23 yields newWeek.
 */
package com.taltato.schedule.ui.Activity.success.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.taltato.schedule.logic.utils.GetDate
import com.taltato.schedule.ui.Activity.success.calendar.login.newWeek

object BianhuaweeksInitializer: () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> {
        return mutableStateOf(if(GetDate.weeksBetween > 20L) {newWeek} else {GetDate.weeksBetween})
    }
}
