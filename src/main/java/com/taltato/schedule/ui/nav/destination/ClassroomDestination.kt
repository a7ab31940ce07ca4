/*
 * Defines the navigation destination for the classroom search screen, with its title and icon held
 * as companion constants. The key joins the public KEY constant with the origin, so the screen
 * opened from different sources gets distinct keys. Content fetches NetWorkViewModel from the
 * navigation dependencies and hands it to ClassroomScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.classroom.ClassroomScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

data class ClassroomDestination(
    /**
     * origin导航来源
     */
    val origin : String = "Search"
) : NavDestination(){
    /**
     * With the default origin this is "classroom_Search".
     */
    override val key: String = "${KEY}_$origin"
    override val title: StringResText = TITLE
    override val icon: Int = ICON

    @Composable
    override fun Content() {
        // The cast throws if the map holds no NetWorkViewModel under this key.
        val netWorkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        ClassroomScreen(netWorkViewModel = netWorkViewModel)
    }

    companion object{
        const val KEY = "classroom"
        private val TITLE = res(R.string.navigation_label_classroom)
        private val ICON = R.drawable.meeting_room
    }
}
