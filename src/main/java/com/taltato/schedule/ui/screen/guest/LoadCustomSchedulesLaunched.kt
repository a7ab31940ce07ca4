/*
 * Suspends in the calling coroutine while custom events are fetched from ParseJsons, then replaces
 * the whole list in the shared state, so the composables that read it recompose.
 */
package com.taltato.schedule.ui.screen.guest

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.util.network.parse.ParseJsons

class LoadCustomSchedulesLaunched(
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
