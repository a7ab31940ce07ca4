/*
 * Renders one row of tomorrow's community course list. It reads the course from a Compose state,
 * so the row follows changes to that list.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.ui.screen.home.focus.funiction.CommunityTomorrowCourseItem

class TodayScreenTomorrowCourseItem(private val tomorrowCourseList: MutableState<List<CommunityCourseDetail>>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The list is read at composition time, so the index must fit the state's current list, or
        // the lookup throws.
        CommunityTomorrowCourseItem(tomorrowCourseList.value[index])
    }
}
