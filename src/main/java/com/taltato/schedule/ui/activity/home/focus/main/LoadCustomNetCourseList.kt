/*
 * Replaces the whole list state with the result of ParseJsons.getCustomNetCourse, so Compose
 * readers of the state see the new list once it is assigned.
 */
package com.taltato.schedule.ui.activity.home.focus.main

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.db.entity.CustomEventDTO
import com.taltato.schedule.logic.utils.parse.ParseJsons

suspend fun loadCustomNetCourseList(
    customNetCourseList: MutableState<List<CustomEventDTO>>,
) {
    customNetCourseList.value = ParseJsons.getCustomNetCourse()
}
