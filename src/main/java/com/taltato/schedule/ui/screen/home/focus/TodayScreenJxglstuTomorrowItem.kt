/*
 * Renders one row of tomorrow's course list inside a lazy list by passing the index and its course
 * to JxglstuTomorrowCourseItem.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.ui.screen.home.focus.funiction.JxglstuTomorrowCourseItem

class TodayScreenJxglstuTomorrowItem(
    private val list: List<JxglstuCourseSchedule>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The list is fixed at construction, so the lazy list's item count must be its size; any
        // other index throws.
        JxglstuTomorrowCourseItem(index,list[index])
    }
}
