/*
 * Suspend function object that saves the inverse of the current motion-blur State through
 * DataStoreManager, so each call toggles the stored flag.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import kotlinx.coroutines.CoroutineScope

class MotionBlurSaveEffect(private val motionBlur : State<Boolean>) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        DataStoreManager.saveMotionBlur(!motionBlur.value)
    }
}
