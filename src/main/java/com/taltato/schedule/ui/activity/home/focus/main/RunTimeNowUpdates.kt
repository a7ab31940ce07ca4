/*
 * Runs forever, waiting a minute and then letting DateTimeManager.updateTime's callback write the
 * new time into timeNow; only cancelling the coroutine stops it.
 */
package com.taltato.schedule.ui.activity.home.focus.main

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager as DateTimeUtils
import kotlinx.coroutines.delay

suspend fun runTimeNowUpdates(timeNow: MutableState<String>) {
    val delayTime = 60000L
    while(true) {
        // The delay comes before the update, so timeNow keeps its starting value for the first
        // full minute.
        delay(delayTime)
        DateTimeUtils.updateTime {
            timeNow.value = it
        }
    }
}
