/*
 * Shows a small two-button prompt in a Haze dialog window, blurring its content when the stored
 * blur setting is on and a HazeState is passed. The blur flag comes from DataStoreManager and also
 * sets the surface opacity. Both buttons only call the caller's callbacks, so closing the dialog
 * is left to the caller.
 */
package com.taltato.schedule.ui.utils.components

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
import com.taltato.schedule.logic.utils.DataStoreManager
import com.taltato.schedule.logic.utils.VersionUtils
import com.taltato.schedule.ui.utils.style.dialogBlur
import dev.chrisbanes.haze.HazeDialog
import dev.chrisbanes.haze.HazeState

@Composable
fun LittleDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String = "提示",
    dialogText: String,
    conformText: String = "确定",
    dismissText: String = "取消",
    state: HazeState? = null, // Haze state参数，可为null
) {
    // Uses VersionUtils.canBlur until hazeBlurFlow emits its first value.
    val blur by DataStoreManager.hazeBlurFlow.collectAsState(VersionUtils.canBlur)
    // 根据模糊开关设置modifier
    val modifier = if (blur && state != null) {
        // Blur needs both the setting and a HazeState, since dialogBlur takes the state.
        Modifier.dialogBlur(state)
    } else {
        Modifier
    }
    // With no state passed, a new unremembered HazeState satisfies HazeDialog, and the content
    // gets no blur modifier.
    HazeDialog(state ?: HazeState(), onDismissRequest) {
        // Opacity depends only on the flag: blur true with a null state still gives alpha 1f, not
        // 0.95f.
        Surface(
            modifier = Modifier.padding(appHorizontalDp()),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface.copy(alpha = if (blur) 1f else 0.95f)
        ) {
            // The blur modifier is set on the column inside the surface, not on the surface.
            Column(modifier = modifier) {
                Text(text = dialogTitle, style = MaterialTheme.typography.headlineSmall)
                Text(text = dialogText)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Dismiss reuses onDismissRequest, the same callback HazeDialog gets.
                    TextButton(onClick = onDismissRequest) {
                        Text(dismissText)
                    }
                    TextButton(onClick = onConfirmation) {
                        Text(
                            text = conformText,
                        )
                    }
                }
            }
        }
    }
}
