/*
 * Declares the course-selection destination, which renders SelectCourseScreen with the
 * NetWorkViewModel from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse.SelectCourseScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object SelectCoursesDestination : NavDestination() {

    override val key: String = "select_courses"

    override val title: StringResText = res(R.string.navigation_label_select_courses)

    override val icon: Int = R.drawable.ads_click

    @Composable
    override fun Content() {
        // Same lookup key as the other destinations, so each of these screens receives whatever
        // instance the dependency map holds under NetWorkViewModel::class and null.
        val netVm = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        SelectCourseScreen(netVm)
    }
}
