/*
 * Describes a navigation destination for the timetable screen, carrying an optional name that
 * Content passes straight to TimeTableScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.community.workRest.TimeTableScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

data class WorkAndRestDestination(
    val name: String?
) : NavDestination() {
    /**
     * The string template embeds a null name as the text "null", giving "work_and_rest_null".
     */
    override val key: String = "work_and_rest_$name"
    override val title: StringResText = res(R.string.navigation_label_work_and_rest)
    override val icon: Int = R.drawable.schedule
    @Composable
    override fun Content() {
        TimeTableScreen(name)
    }
}
