/*
 * Supplies the navigation entry for a course-selection detail page, identified by an index and a
 * name. Content looks up the NetWorkViewModel in the navigation dependency map and passes it, with
 * both values, to the detail screen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse.SelectCourseDetailScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

data class SelectCoursesDetailDestination(val index: Int, val name: String) : NavDestination() {
    /**
     * Combining prefix, name and index gives each pairing its own key; for example, index 3 with
     * name "Math" yields "select_courses_detail_Math_3".
     */
    override val key: String = "${KEY}_${name}_${index}"

    override val title: StringResText = TITLE

    override val description: String = name

    override val icon: Int = ICON

    @Composable
    override fun Content() {
        val vm = LocalNavDependencies.current
        // The map is keyed by class paired with null, and the cast fails at runtime if no matching
        // entry exists.
        val netWorkViewModel = vm.map[NetWorkViewModel::class to null] as NetWorkViewModel
        SelectCourseDetailScreen(netWorkViewModel, index, name)
    }

    companion object {
        private const val KEY = "select_courses_detail"
        val TITLE: StringResText = res(R.string.navigation_label_select_courses_detail)
        val ICON = R.drawable.ads_click
    }
}
