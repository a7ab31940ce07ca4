/*
 * Composes one lazy-list row from a Schedule list. When activity is non-null, list[index] goes to
 * ScheduleItem with false as its second argument. A null activity composes nothing.
 */
package com.taltato.schedule.ui.activity.nologin

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule as Schedule
import com.taltato.schedule.ui.screen.home.focus.funiction.ScheduleItem

class ScheduleListItem(private val activity: Activity?, private val list: List<Schedule>) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        if (activity != null) {
            // list[index] throws if index is outside the bounds of list.
            ScheduleItem(list[index], false, activity)
        }


    }
}
