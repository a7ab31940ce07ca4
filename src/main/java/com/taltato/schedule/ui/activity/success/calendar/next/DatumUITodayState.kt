package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

private object DatumUITodayState : () -> MutableState<LocalDate> {
    /**
     * Date is read at each invoke in the system default zone, not fixed once.
     */
    override fun invoke(): MutableState<LocalDate> = mutableStateOf(LocalDate.now())
}
