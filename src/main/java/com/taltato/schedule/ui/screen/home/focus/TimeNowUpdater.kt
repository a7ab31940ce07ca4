/*
 * Binds a caller-owned Compose string state to DateTimeManager's time updates, writing each time
 * string it delivers into that state.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager

class TimeNowUpdater(private val timeNow: MutableState<String>) {
    operator fun invoke() = DateTimeManager.updateTime { timeNow.value = it }
}
