/*
 * Declares a course-selection detail destination for one entry, identified by an index and a name.
 * Both values go into the navigation key and are passed to the detail screen with the shared
 * network view model.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse.SelectCourseDetailScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

data class SelectCoursesDetailDestination(val index: Int, val name: String) : NavDestination() {
    /**
     * The key is built from name and index, so index 2 with name "math" gives
     * "select_courses_detail_math_2". As a data class, two destinations with equal values also
     * compare equal.
     */
    override val key = "select_courses_detail_${name}_$index"
    override val title: StringResText = res(R.string.navigation_label_select_courses_detail)
    override val icon = R.drawable.ads_click

    @Composable
    override fun Content() {

        val navDependencies = localNavDependencies.current

        SelectCourseDetailScreen(navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel, index, name)
    }
}
