/*
 * Renders one row of today's course list inside a lazy list. It passes the course at the given
 * index, together with the overdue-focus setting and the current time string, to
 * JxglstuTodayCourseItem.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.ui.screen.home.focus.funiction.JxglstuTodayCourseItem

class TodayScreenJxglstuTodayItem(
    private val list: List<JxglstuCourseSchedule>,
    private val enableShowOverdueFocus: State<Boolean>,
    private val timeNow: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Both states are read during composition, so the row recomposes when either changes. The
        // list is fixed at construction, so an index outside it throws.
        JxglstuTodayCourseItem(index,list[index],enableShowOverdueFocus.value,timeNow.value)
    }
}
