/*
 * Suspend function object that flips the stored camera dynamic-record flag by saving the inverse
 * of the State's value as read at call time.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import kotlinx.coroutines.CoroutineScope

class CameraDynamicRecordToggleEffect(private val enableCameraDynamicRecord: State<Boolean>) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        DataStoreManager.saveCameraDynamicRecord(!enableCameraDynamicRecord.value)
    }
}
