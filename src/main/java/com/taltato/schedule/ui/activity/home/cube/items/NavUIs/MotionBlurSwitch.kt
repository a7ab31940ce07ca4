/*
 * A Compose switch bound to the motion blur flag: tapping launches a save of the flipped flag in
 * the caller's scope.
 */
package com.taltato.schedule.ui.activity.home.cube.items.NavUIs

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.taltato.schedule.logic.utils.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MotionBlurSwitch(
    cor : CoroutineScope,
    motionBlurDelegate: State<Boolean>,
) {
    // The checked state comes only from this State, so a tap moves the switch only after the
    // passed State itself changes.
    val motionBlur = motionBlurDelegate.value
    Switch(checked = motionBlur, onCheckedChange = {
        // Saves the inverse of the stored value, read when the coroutine runs
        cor.launch { DataStoreManager.saveMotionBlur(!motionBlurDelegate.value) }
    })
}
