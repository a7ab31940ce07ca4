/*
 * A Compose switch that shows the haze blur flag from the given State and, on toggle, launches a
 * save of the flipped flag in the caller's scope.
 */
package com.taltato.schedule.ui.activity.home.cube.items.NavUIs

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.taltato.schedule.logic.utils.DataStoreManager
import com.taltato.schedule.logic.utils.VersionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun HazeBlurSwitch(
    cor : CoroutineScope,
    blurDelegate: State<Boolean>,
) {
    // Reading the value during composition makes this recompose when the flag changes; the switch
    // is disabled whenever VersionUtils.canBlur is false.
    val blur = blurDelegate.value
    Switch(checked = blur, onCheckedChange = {
        // Saves the inverse of the stored value, read when the coroutine runs
        cor.launch { DataStoreManager.saveHazeBlur(!blurDelegate.value) }
    }, enabled = VersionUtils.canBlur)
}
