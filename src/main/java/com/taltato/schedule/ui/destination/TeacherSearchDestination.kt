/*
 * Registers the "teacher_search" navigation destination. Its content pulls the NetWorkViewModel
 * out of the navigation dependency map and renders TeacherSearchScreen with it.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.teacherSearch.TeacherSearchScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object TeacherSearchDestination : NavDestination() {
    override val key: String = "teacher_search"
    override val title: StringResText = R.string.navigation_label_teacher_search.res()
    override val icon: Int = R.drawable.group_search

    @Composable
    override fun Content() {
        // This uses the same map entry as the student destination, so both screens get one shared
        // view model. A missing entry makes the non-null cast throw.
        val di = localNavDependencies.current
        // Dependencies are keyed by (class, qualifier); no qualifier here
        TeacherSearchScreen(di.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
