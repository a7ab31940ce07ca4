/*
 * Renders a clickable settings card whose wording depends on the shared focusWidgetCount state.
 * The scope, context and state are captured at construction. Because invoke reads the state while
 * composing, a change in the count redraws the card. A click launches focusWidgetSettingsAction in
 * the captured scope.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callers draw the card by calling an instance like a composable, for example card(), which goes
 * to operator invoke.
 */
class FocusWidgetSettingsCard(private val scope: CoroutineScope,private val context: Context,private val focusWidgetCount: State<Int>) {
    @Composable
    operator fun invoke(){
        CustomCard(
            color = MaterialTheme.colorScheme.surface
        ) {
            // Both branches open the settings when clicked.
            if(focusWidgetCount.value==0) {
                // A count of zero shows a prompt row with trailing text in place of a key icon and
                // a status line.
                TransplantListItem(
                    headlineContent = { Text("未添加专注功能") },
                    trailingContent = { Text("前往添加") },
                    modifier = Modifier.clickable(onClick = {
                        scope.launch {
                            focusWidgetSettingsAction(context)
                        }
                    })
                )
            }else{
                // A count of 1 gives the singular wording, and 3 gives the carousel wording with
                // the number filled in. The last text only shows for negative counts, because the
                // outer branch takes zero.
                TransplantListItem(
                    headlineContent = { Text("打开专注功能设置") },
                    supportingContent = {
                        Text(
                            if (focusWidgetCount.value == 1) "有1枚专注番茄正在展示"
                            else if (focusWidgetCount.value > 1) "有${focusWidgetCount.value}枚专注番茄正在轮播"
                            else "没有专注番茄正在展示!快去添加一个吧!"
                        )
                    },
                    trailingContent = {
                        Icon(Icons.Default.Key, contentDescription = null)
                    },
                    modifier = Modifier.clickable(onClick = {
                        scope.launch {
                            focusWidgetSettingsAction(context)
                        }
                    })
                )
            }
        }
    }
}
