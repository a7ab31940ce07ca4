/*
 * Declares the course-selection navigation destination, with its key, title and icon. Its content
 * looks up the shared network view model in the navigation dependencies and hands it to the
 * course-selection screen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse.SelectCourseScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object SelectCoursesDestination: NavDestination() {
    override val key = "select_courses"
    override val title: StringResText = res(R.string.navigation_label_select_courses)
    override val icon = R.drawable.ads_click

    @Composable
    override fun Content() {

        val navDependencies = localNavDependencies.current

        // The lookup uses the class paired with null. The cast throws if no entry exists or if the
        // entry holds another type.
        SelectCourseScreen(navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
