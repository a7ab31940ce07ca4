/*
 * Draws one network course row for a lazy list by handing NetCourseItem the schedule at the given
 * index, false and the activity.
 */
package com.taltato.schedule.ui.screen.guest

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule as Schedule
import com.taltato.schedule.ui.screen.home.focus.funiction.NetCourseItem

class NetCourseItems(
    private val activity: Activity?,
    private val list: List<Schedule>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Draws nothing while the activity is null, and an index outside the list throws.
        activity?.let {
            val item = list[index]
            NetCourseItem(item, false, it)
        }
    }
}
