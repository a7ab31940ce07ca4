/*
 * Starts loading custom events from ParseJsons in a new coroutine on the given scope and stores
 * the result in the shared Compose state.
 */
package com.taltato.schedule.ui.screen.guest

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.util.network.parse.ParseJsons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCustomScheduleLoad(
    private val customScheduleList: MutableState<List<CustomEventDTO>>
) {

    /**
     * Returns as soon as the coroutine is launched, without waiting for the list to be set.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            setCustomScheduleList(customScheduleList, ParseJsons.getCustomEvent())
        }
    }

    private fun setCustomScheduleList(
        customScheduleList: MutableState<List<CustomEventDTO>>,
        list: List<CustomEventDTO>
    ) {
        customScheduleList.value = list
    }


}
