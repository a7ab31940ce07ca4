package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Only the offset within the first visible item is checked, not its index.
 */
internal class CalendarScreenScrollAtTop(private val scrollState: LazyGridState) :
    () -> Boolean {
    // 首个可见项没有滚动偏移时为 true
    override fun invoke(): Boolean = scrollState.firstVisibleItemScrollOffset == 0
}
