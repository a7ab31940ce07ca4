/*
 * Defines two destinations over lesson data: one opens the lesson search form, and the other shows
 * a week calendar of lessons matching the search fields. The table destination reads the lessons
 * for its source from the NetWorkViewModel, filters them locally and passes the result with the
 * raw fields to the calendar screen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch.CourseSearchCalendarScreen
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch.CourseSearchScreen
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.TotalCourseDataSource
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.lessonsOf
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

/** The lesson search (全校课程表). */
object CourseSearchDestination : NavDestination() {
    override val key: String = "course_search"
    override val title: StringResText = res(R.string.navigation_label_course_search_table)
    override val icon: Int = R.drawable.calendar

    @Composable
    override fun Content() {
        CourseSearchScreen(LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}

data class CourseSearchTableDestination(
    val term: Int,
    val name: String?,
    val code: String?,
    val classes: String?,
    val source: TotalCourseDataSource = TotalCourseDataSource.SEARCH
) : NavDestination() {
    /**
     * Every field enters the key, so each distinct search is its own destination; a null field
     * appears as null in the key.
     */
    override val key: String = "course_search_table_${term}_${name}_${code}_${classes}_${source}"
    override val title: StringResText = res(R.string.navigation_label_course_search_table)
    override val icon: Int = R.drawable.calendar

    /** The week table of the lessons of [source] whose course name, code and classes hold these (blank: any). */
    @Composable
    override fun Content() {
        val vm = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // Recomposes whenever the lesson state for this source changes.
        val state by vm.lessonsOf(source).state.collectAsState()
        // A null or blank filter matches anything; otherwise it must appear in the value ignoring
        // case, so math holds Advanced Mathematics.
        fun String?.holds(value: String) = isNullOrBlank() || value.contains(this, ignoreCase = true)
        // Any state other than Success yields no lessons; the code filter passes if either the
        // lesson's code or its course's code contains it, and classes passes if any admin class
        // does.
        val list = ((state as? NetworkUiState.Success)?.data ?: emptyList()).filter { lesson ->
            name.holds(lesson.course.nameZh) && (code.holds(lesson.code) || code.holds(lesson.course.code)) &&
                (classes.isNullOrBlank() || lesson.adminclasses.any { classes.holds(it) })
        }
        CourseSearchCalendarScreen(term, name, code, classes, list)
    }
}
