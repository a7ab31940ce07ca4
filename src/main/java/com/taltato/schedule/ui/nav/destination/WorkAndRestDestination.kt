/*
 * Describes a navigation entry for a work-and-rest timetable picked by an optional name. The key
 * and description come from that name, while the title and icon are shared constants, and the
 * content shows the timetable for that name.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.community.workRest.TimeTableScreen
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

data class WorkAndRestDestination(val name: String?) : NavDestination() {
    /**
     * With name A the key is work_and_rest_A; a null name gives work_and_rest_null, because string
     * templates print null as text.
     */
    override val key: String = "${KEY}_$name"
    override val title: StringResText = TITLE
    override val description: String? = name
    override val icon: Int = ICON

    @Composable
    override fun Content() {
        TimeTableScreen(name)
    }

    /**
     * Lets other code reach the key prefix, title and icon without creating a destination.
     */
    companion object {
        const val KEY = "work_and_rest"
        val TITLE = res(R.string.navigation_label_work_and_rest)
        val ICON: Int = R.drawable.schedule
    }
}
