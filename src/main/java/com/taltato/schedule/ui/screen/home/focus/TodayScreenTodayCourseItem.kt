/*
 * Renders one row of today's community course list. It reads the course and the current time from
 * Compose states, so the row recomposes when either changes.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.ui.screen.home.focus.funiction.CommunityTodayCourseItem

class TodayScreenTodayCourseItem(
    private val todayCourseList: MutableState<List<CommunityCourseDetail>>,
    private val timeNow: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The list is read at composition time, so the index must fit the state's current list,
        // not the list held when this object was built.
        CommunityTodayCourseItem(todayCourseList.value[index],timeNow.value)
    }
}
