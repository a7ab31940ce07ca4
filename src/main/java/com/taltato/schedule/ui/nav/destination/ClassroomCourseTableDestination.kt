/*
 * Describes a navigation destination that shows the lessons held in one classroom, identified by
 * room id and display name. Content takes NetWorkViewModel from the navigation dependency map and
 * passes it, with the id and name, to ClassroomLessonsScreen. The name also serves as the
 * description.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.classroom.ClassroomLessonsScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

data class ClassroomCourseTableDestination(
    val roomId : Int,
    val name: String
) : NavDestination() {
    /**
     * Both id and name go into the key, so roomId 12 with name "A101" gives
     * "classroom_course_table_12_A101".
     */
    override val key: String = "classroom_course_table_${roomId}_$name"
    override val title: StringResText = TITLE
    override val description: String = name
    override val icon: Int = ICON

    @Composable
    override fun Content() {
        // The view model is looked up under its class paired with null, and the cast fails at
        // runtime if no such entry is registered.
        ClassroomLessonsScreen(
            netWorkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel,
            roomId = roomId,
            roomName = name
        )
    }

    companion object {
        private val TITLE = res(R.string.navigation_label_classroom_course_table)
        private val ICON = R.drawable.meeting_room
    }
}
