/*
 * Copies the schedule list held by MyApiParse into a caller-owned Compose state, so composables
 * reading that state recompose with the new list.
 */
package com.taltato.schedule.ui.screen.home.focus

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.util.network.MyApiParse
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule

class ScheduleLoader(private val scheduleList: MutableState<List<GithubIoSchedule>>) {
    operator fun invoke() {
        // Each call replaces the whole list with MyApiParse's current value; it does not merge.
        scheduleList.value = MyApiParse.schedule
    }
}
