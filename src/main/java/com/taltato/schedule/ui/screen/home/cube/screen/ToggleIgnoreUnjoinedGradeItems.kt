/*
 * Saves the negation of the State's value as read at call time, flipping the stored
 * ignore-unjoined-grade-items flag.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

internal suspend fun toggleIgnoreUnjoinedGradeItems(
    enableIgnoreUnjoinedGradeItems: State<Boolean>
) {
    DataStoreManager.saveEnableIgnoreUnjoinedGradeItems(!enableIgnoreUnjoinedGradeItems.value)
}
