/*
 * Describes a destination for one classroom's lesson table. It carries the room id and name so
 * Content can pass both, with the shared network view model, to ClassroomLessonsScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.classroom.ClassroomLessonsScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

data class ClassroomCourseTableDestination(val roomId:Int, val name:String) : NavDestination() {
    /**
     * Both fields go into the key, so roomId 12 with name A101 gives
     * classroom_course_table_12_A101, and each room gets its own key.
     */
    override val key = "classroom_course_table_${roomId}_$name"
    override val title = res(id = R.string.navigation_label_classroom_course_table)
    override val icon: Int = R.drawable.meeting_room

    @Composable
    override fun Content() {
        // 获取依赖
        val networkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel

        ClassroomLessonsScreen(networkViewModel, roomId, name)
    }
}
