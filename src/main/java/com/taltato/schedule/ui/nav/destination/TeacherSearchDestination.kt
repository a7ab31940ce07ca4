/*
 * Teacher search destination as a singleton: it has a fixed key, a resource title and an icon, and
 * its Content fetches the network view model from the navigation dependencies and passes it to the
 * teacher search screen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.teacherSearch.TeacherSearchScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object TeacherSearchDestination : NavDestination() {
    override val key: String = "teacher_search"
    override val title: StringResText = res(R.string.navigation_label_teacher_search)
    override val icon: Int = R.drawable.group_search

    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val netWorkModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // A NetWorkViewModel must already be registered without a qualifier; otherwise the lookup
        // returns null and the cast above throws before this call.
        TeacherSearchScreen(netWorkModel)
    }
}
