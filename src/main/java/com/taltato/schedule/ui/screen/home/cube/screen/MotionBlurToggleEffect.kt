/*
 * Suspend callable that toggles the persisted motion-blur setting by writing the negation of
 * motionBlur's value as read when it is invoked.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import kotlinx.coroutines.CoroutineScope

class MotionBlurToggleEffect(private val motionBlur: State<Boolean>) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        DataStoreManager.saveMotionBlur(!motionBlur.value)
    }
}
