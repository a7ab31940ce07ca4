/*
 * Composes one lazy-list row. When activity is non-null, list[index] goes to CustomItem with
 * hazeState, true as its third argument, and a callback that flips refreshDB. A null activity
 * composes nothing for the row.
 */
package com.taltato.schedule.ui.activity.nologin

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.ui.screen.home.focus.funiction.CustomItem
import dev.chrisbanes.haze.HazeState

class CustomEventListItemChecked2(private val activity: Activity?, private val list: List<CustomEventDTO>, private val hazeState: HazeState,private val refreshDB: MutableState<Boolean>) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        // index must be a valid position in list, or list[index] throws.
        if (activity != null) {
            // The callback is remembered, so the same lambda is kept across recompositions. Each
            // call negates refreshDB's current value at call time, not a captured copy.
            CustomItem(
                list[index],
                hazeState,
                true,
                activity,
                remember { { refreshDB.value = !refreshDB.value } }
            )
        }


    }
}
