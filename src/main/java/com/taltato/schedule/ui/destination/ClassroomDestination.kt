/*
 * Describes the classroom destination; Content shows ClassroomScreen using the network view model
 * taken from the navigation dependencies.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.classroom.ClassroomScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

data class ClassroomDestination(val origin: String = "Search") : NavDestination() {
    /**
     * Origin only shapes the key: the default gives classroom_Search, and any other origin yields
     * a separate key, while the screen itself never receives origin.
     */
    override val key = "classroom_$origin"
    override val title = res(id = R.string.navigation_label_classroom)
    override val icon: Int = R.drawable.meeting_room

    @Composable
    override fun Content() {
        // 获取依赖
        val networkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel

        ClassroomScreen(networkViewModel)
    }
}
