package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.runtime.MutableState

// Switches to showing all courses once a new course has been found
internal class NewCourseSwapEffect(
    private val showAll: Boolean,
    private val onSwapShowAll: (Boolean) -> Unit,
    private val findNewCourse: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Fires only while showAll is false; findNewCourse stays set here, so reruns with the same
        // captured showAll call onSwapShowAll again.
        if (findNewCourse.value && !showAll) {
            onSwapShowAll(true)
        }
    }
}
