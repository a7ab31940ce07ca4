/*
 * Shows a modal dialog with a title, a message and dismiss and confirm text buttons, optionally
 * blurring the content behind it with the Haze library. A stored blur setting, read as state from
 * a DataStore flow, together with whether the caller passed a HazeState, decides both the blur
 * modifier and the surface opacity.
 */
package com.taltato.schedule.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.logic.util.storage.DataStoreManager
import com.taltato.schedule.ui.style.dialogBlur
import dev.chrisbanes.haze.HazeDialog
import dev.chrisbanes.haze.HazeState

@Composable
fun LittleDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String = "提示",
    dialogText: String,
    conformText : String = "确定",
    dismissText : String = "取消",
    state : HazeState? = null
){
    // Until the flow emits, the value is AppVersion.CAN_HAZE_BLUR, so the first frame may
    // recompose once the stored setting arrives.
    val canHazeBlur by DataStoreManager.hazeBlurFlow.collectAsState(initial = AppVersion.CAN_HAZE_BLUR)
    // Blur needs both the setting and a caller-supplied state; either missing gives a plain
    // Modifier.
    val modifier = if (canHazeBlur && state != null) Modifier.dialogBlur(state) else Modifier
    // HazeDialog requires a state, so a new HazeState fills in when none is passed.
    HazeDialog(
        state = state ?: HazeState(),
        onDismissRequest = onDismissRequest,
    ) {
        Surface(
            modifier = Modifier.padding(appHorizontalDp()),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface.copy(alpha = if (canHazeBlur) 1f else 0.95f)
        ) {
            // The blur modifier is applied to the Column inside the Surface, before the inner
            // padding.
            Column(modifier = modifier.padding(appHorizontalDp())) {
                Text(
                    text = dialogTitle,
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(text = dialogText)
                // Dismiss on the left, confirm on the right
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Neither button closes the dialog itself; the caller must stop composing it
                    // from these callbacks.
                    TextButton(onClick = onDismissRequest) {
                        Text(dismissText)
                    }
                    TextButton(onClick = onConfirmation) {
                        Text(conformText)
                    }
                }
            }
        }
    }
}
