/*
 * Builds the transparent top app bar for adding a task, with a fixed title and one tonal add
 * button. Pressing the button reads the current title, info and remark states and passes them to
 * AddItems. It then closes the sheet by setting showBottomSheet to false and shows a short success
 * toast. The button's size follows the scale state, and the interaction source passed in lets the
 * caller observe its presses.
 */
package com.taltato.schedule.ui.Activity.success.focus.Focus

import android.widget.Toast
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taltato.schedule.App.MyApplication

/**
 * The caller owns every state here; the bar only reads them, except showBottomSheet, which a click
 * sets to false.
 */
internal class AddButtonTopBar(
    private val scale: State<Float>,
    private val title: MutableState<String>,
    private val info: MutableState<String>,
    private val remark: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>,
    private val interactionSource: MutableInteractionSource
) {
    /**
     * The opt-in is required because Material 3 marks TopAppBar as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Nothing in the click handler checks the outcome of AddItems, so the sheet closes and the
        // toast appears after every press.
        TopAppBar(
            title = { ThisPageTitleForTopAppBar("添加任务") },
            actions = {
                FilledTonalIconButton(
                    modifier = Modifier.scale(scale.value).padding(25.dp),
                    onClick = {
                        AddItems(
                            title = title.value,
                            info = info.value,
                            remark = remark.value
                        )
                        showBottomSheet.value = false
                        Toast.makeText(MyApplication.context,"添加成功", Toast.LENGTH_SHORT).show()
                    },
                    interactionSource = interactionSource
                ) {
                    ExtendedIcon(MiuixIcons.Regular.Add)
                }
            },
            colors=TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = MaterialTheme.colorScheme.primary
            )
        )
    }
}
