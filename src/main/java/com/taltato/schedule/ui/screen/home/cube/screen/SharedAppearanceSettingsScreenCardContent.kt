/*
 * Builds a settings card of bottom-bar toggles. Each row saves the opposite of a boolean in
 * DataStoreManager by launching a coroutine in the caller's scope. The switches show the states
 * passed in, not local state, so they change only when those states change. The second row depends
 * on the first toggle: it is the label toggle for the old bar, or the extra-spacing toggle for the
 * new bar.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves run in scope, so a toggle whose coroutine has not run yet is lost if scope is cancelled.
 */
@Composable
internal fun SharedAppearanceSettingsScreenCardContent(
    backgroundColor: Color,
    scope: CoroutineScope,
    enableNewBottomBar: State<Boolean>,
    showBottomBarLabel: State<Boolean>
) {
    CustomCard(
        color = backgroundColor
    ){
        // The first row toggles the new bottom bar, headed "new bottom bar".
        TransplantListItem(
            headlineContent = {
                Text(text
                = "新底栏")
            },
            trailingContent = {
                Switch(
                    checked = enableNewBottomBar.value,
                    onCheckedChange = {
                        scope.launch {
                            // This saves the inverse of the current state and ignores the Switch's
                            // new-value argument, so the switch and the row click use the same
                            // toggle logic.
                            DataStoreManager.saveEnableNewBottomBar(!enableNewBottomBar.value)
                        }
                    }
                )
            },
            leadingContent = { Icon(painterResource(R.drawable.dock_to_bottom), null) },
            modifier = Modifier.clickable(
                onClick = {
                    scope.launch {
                        // A click anywhere on the row toggles the same setting as the switch.
                        DataStoreManager.saveEnableNewBottomBar(!enableNewBottomBar.value)
                    }
                }
            )
        )
        PaddingHorizontalDivider()
        // False shows the label toggle for the old bar; true shows the extra-spacing toggle for
        // the new bar.
        if (!enableNewBottomBar.value){
            // This row toggles bottom-bar labels; its subtitle says rounded bottom bars don't
            // support them.
            TransplantListItem(
                headlineContent = { Text(text = "显示底栏标签") },
                supportingContent = { Text("不支持圆角底栏") },
                trailingContent = {
                    Switch(
                        checked = showBottomBarLabel.value,
                        onCheckedChange = {
                            scope.launch {
                                DataStoreManager.saveShowBottomBarLabel(!showBottomBarLabel.value)
                            }
                        }
                    )
                },
                leadingContent = { Icon(painterResource(R.drawable.label), null) },
                modifier = Modifier.clickable(
                    onClick = {
                        scope.launch {
                            DataStoreManager.saveShowBottomBarLabel(!showBottomBarLabel.value)
                        }
                    }
                )
            )
        }else{
            // This is read here rather than passed in, so it is collected only while the new bar
            // is enabled, and it reads false until the store emits.
            val enableNewBottomBarSafelyPadding = DataStoreManager.enableNewBottomBarSafelyPadding.collectAsState(false)
            // This row toggles extra distance between the bar and the screen bottom.
            TransplantListItem(
                headlineContent = { Text("额外的底栏安全距离") },
                supportingContent = { Text("底栏与屏幕底部留出额外距离") },
                trailingContent = {
                    Switch(
                        checked = enableNewBottomBarSafelyPadding.value,
                        onCheckedChange = {
                            scope.launch {
                                // This uses the same inverse-of-current pattern, on the collected
                                // value.
                                DataStoreManager.saveEnableNewBottomBarSafelyPadding(!enableNewBottomBarSafelyPadding.value)
                            }
                        }
                    )
                },
                leadingContent = { Icon(painterResource(R.drawable.padding), null) },
                modifier = Modifier.clickable(
                    onClick = {
                        scope.launch {
                            DataStoreManager.saveEnableNewBottomBarSafelyPadding(!enableNewBottomBarSafelyPadding.value)
                        }
                    }
                )
            )
        }
    }
}
