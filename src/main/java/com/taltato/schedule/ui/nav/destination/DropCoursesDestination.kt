/*
 * Describes a destination for dropping a course: the course id and name form its key and
 * description, and are passed with the network view model to the drop-course screen. Title and
 * icon come from companion values shared by every instance.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse.DropCourseScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

internal data class DropCoursesDestination(
    val courseId: Int,
    val name: String
) : NavDestination() {

    /**
     * Uses both fields, so course 12 named Math gives drop_courses_12_Math.
     */
    override val key = "drop_courses_${courseId}_$name"

    override val title = TITLE

    override val description = name

    override val icon = ICON

    @Composable
    override fun Content() {
        // View model registered in the navigation dependencies without a qualifier
        val viewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        DropCourseScreen(viewModel, courseId, name)
    }

    companion object {
        val TITLE = res(R.string.navigation_label_drop_courses)
        val ICON = R.drawable.ads_click
    }

}
