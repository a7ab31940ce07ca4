package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch.CourseSearchCalendarScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

data class CourseSearchTableDestination(
    val term: Int,
    val name: String?,
    val code: String?,
    val classes: String?
) : NavDestination() {
    /**
     * Every argument goes into the key, so each search combination gets its own entry; a null
     * field appears as the text "null".
     */
    override val key: String = "course_search_table_${term}_${name}_${code}_${classes}"
    override val title: StringResText = res(R.string.navigation_label_course_search_table)
    override val icon: Int = R.drawable.calendar

    @Composable
    override fun Content() {
        // The cast throws during composition unless a NetWorkViewModel is registered under
        // (NetWorkViewModel::class, null).
        CourseSearchCalendarScreen(
            term, name, code, classes,
            localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        )
    }
}
