/*
 * Fetches custom events from ParseJsons and replaces the shared state list with them inside the
 * caller's coroutine, so invoke returns only after the state is written.
 */
package com.taltato.schedule.ui.screen.guest

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.util.network.parse.ParseJsons

class LoadCustomSchedules(
    private val customScheduleList: MutableState<List<CustomEventDTO>>
) {

    suspend operator fun invoke() {
        setCustomScheduleList(customScheduleList, ParseJsons.getCustomEvent())
    }

    private fun setCustomScheduleList(
        customScheduleList: MutableState<List<CustomEventDTO>>,
        list: List<CustomEventDTO>
    ) {
        customScheduleList.value = list
    }

}
