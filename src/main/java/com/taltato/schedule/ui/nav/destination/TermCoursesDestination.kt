/*
 * Term courses destination created per call site: each instance carries a saved flag and an origin
 * and folds both into its key, and its Content renders the total course screen with the shared
 * network view model and the flag.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.TotalCourseScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

data class TermCoursesDestination(
    val ifSaved: Boolean,
    val origin: String
) : NavDestination() {
    /**
     * For example, ifSaved true and origin "search" give "all_course_true_search", so each flag
     * and origin pair yields its own key.
     */
    override val key: String = "$KEY${"_${ifSaved}_$origin"}"
    override val title: StringResText = TITLE
    override val icon: Int = ICON

    companion object {
        const val KEY = "all_course"
        val TITLE = res(R.string.navigation_label_term_courses)
        val ICON = R.drawable.category

    }
    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val netWorkModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // Origin is not passed to the screen; only ifSaved reaches it.
        TotalCourseScreen(netWorkModel, ifSaved)
    }
}
