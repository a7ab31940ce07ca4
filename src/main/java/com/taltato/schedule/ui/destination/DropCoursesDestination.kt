/*
 * Describes a navigation destination for the drop-course screen, parameterised by an index and a
 * name that reach the screen together with the shared NetWorkViewModel.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse.DropCourseScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

data class DropCoursesDestination(val index: Int, val name: String) : NavDestination() {
    /**
     * Both parameters go into the key, so index 2 with name Math gives drop_courses_2_Math and
     * each pair is a separate destination.
     */
    override val key: String = "drop_courses_${index}_${name}"
    override val title: StringResText = res(R.string.navigation_label_drop_courses)
    override val icon: Int = R.drawable.ads_click

    @Composable
    override fun Content() {
        DropCourseScreen(
            localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel,
            index,
            name
        )
    }
}
