package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Both the first visible item's index and the offset within it are checked.
 */
internal class CalendarScreenScrollAtTop(private val scrollState: LazyGridState) :
    () -> Boolean {
    // 首个可见项没有滚动偏移时为 true
    override fun invoke(): Boolean = scrollState.firstVisibleItemIndex == 0 && scrollState.firstVisibleItemScrollOffset == 0
}
