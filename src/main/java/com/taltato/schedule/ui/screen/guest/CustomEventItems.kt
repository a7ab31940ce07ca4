/*
 * Draws one custom event row for a lazy list by passing the event at the given index, the blur
 * state, false, the activity and a refresh callback to CustomItem.
 */
package com.taltato.schedule.ui.screen.guest

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.ui.screen.home.focus.funiction.CustomItem
import dev.chrisbanes.haze.HazeState

class CustomEventItems(
    private val activity: Activity?,
    private val list: List<CustomEventDTO>,
    private val hazeState: HazeState,
    private val refreshDB: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        activity?.let {
            val item = list[index]
            // Toggling the flag makes the screen reload its data
            val onRefresh = remember { { refreshDB.value = !refreshDB.value } }
            CustomItem(
                item, hazeState,
                false,
                it,
                onRefresh
            )
        }
    }
}
