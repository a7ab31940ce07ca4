package com.taltato.schedule.ui.screen.guest

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager

/**
 * 更新现在时间
 *
 * @param timeNow 现在的时间
 */
internal suspend fun updateTimeNow(timeNow: MutableState<String>) {
    // The callback stores each time string that updateTime delivers into timeNow, which recomposes
    // its readers.
    DateTimeManager.updateTime(
        handleTime = {
            timeNow.value = it
        }
    )
}
