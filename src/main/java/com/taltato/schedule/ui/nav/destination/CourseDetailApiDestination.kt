package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.calendar.CourseDetailApiScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

/**
 * A course's detail page, from a timetable square ([courseDetailId] is the square's id) or from a
 * source's course list ([type], e.g. "COMMUNITY").
 */
data class CourseDetailApiDestination(
    val courseName: String,
    val courseDetailId: String? = null,
    val courseCode: String? = null,
    val place: String? = null,
    val type: String? = null,
) : NavDestination() {
    override val key = "course_detail_${courseDetailId ?: "${type}_$courseName"}"
    override val title: UiText = text(courseName)
    override val icon = R.drawable.calendar

    @Composable
    override fun Content() {
        CourseDetailApiScreen(courseName, courseCode, place, type)
    }
}
