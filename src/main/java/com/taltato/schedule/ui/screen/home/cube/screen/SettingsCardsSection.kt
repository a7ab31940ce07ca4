/*
 * Renders three settings rows in a single card: a switch row for showing overdue focus items, then
 * two rows that push settings destinations onto navTopController. The switch state is read from
 * the supplied enableShowOverdueFocus State, and a change is written back to DataStoreManager in a
 * coroutine launched on the given scope. Dividers separate the rows, and only the last container
 * rounds its bottom corners, which closes the card.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ImportantDevices
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.nav.destination.SettingsCalendarDestination
import com.taltato.schedule.ui.nav.destination.SettingsFocusCardDestination
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.container.component.base.SharedContainer
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the scope, state and navigation controller across recompositions so invoke() can be called
 * like a composable function.
 */
internal class SettingsCardsSection(
    private val scope: CoroutineScope,
    private val enableShowOverdueFocus: State<Boolean>,
    private val navTopController: NavigationController
) {
    @Composable
    operator fun invoke() {
        // Remembered per scope and state, so the same lambda is reused; it reads the state's value
        // at click time, not at creation.
        val toggleShowOverdueFocusOn = remember(scope, enableShowOverdueFocus) {
            {
                // The save runs asynchronously, and the switch reflects it only once
                // enableShowOverdueFocus itself changes.
                scope.launch {
                    DataStoreManager.saveEnableShowOverdueFocus(!enableShowOverdueFocus.value)
                }
                // Makes the lambda return Unit rather than the launched Job, matching clickable's
                // () -> Unit onClick.
                Unit
            }
        }
        TransplantListItem(
            leadingContent = { Icon(Icons.Default.Warning,"") },
            headlineContent = { Text("显示过期活动") },
            trailingContent = {
                Switch(
                    checked = enableShowOverdueFocus.value,
                    onCheckedChange = remember(scope, enableShowOverdueFocus) {
                        { newValue: Boolean ->
                            scope.launch {
                                // Ignores newValue and writes the negation of the current state,
                                // the same as the row click, so both paths toggle identically.
                                DataStoreManager.saveEnableShowOverdueFocus(!enableShowOverdueFocus.value)
                                Unit
                            }
                            Unit
                        }
                    }
                )
            },
            supportingContent = { Text("控制是否在你的专注卡中显示过期活动，例如今日课程中已结束的课程。") },
            modifier = Modifier.clickable(onClick = toggleShowOverdueFocusOn)
        )


        PaddingHorizontalDivider()

        // Keyed by the same destination the row pushes, with square corners because it sits in the
        // middle of the card.
        SharedContainer(
            key = SettingsFocusCardDestination.key,
            shape = noneRoundShape,
            color = MaterialTheme.colorScheme.surface,
        ) {
            TransplantListItem(
                leadingContent = { Icon(Icons.Default.AutoAwesome,"") },
                headlineContent = { Text("专注卡设置") },
                supportingContent = { Text("管理专注卡的显示规则“") },
                color = MaterialTheme.colorScheme.surface,
                modifier = Modifier.clickable(onClick = remember(navTopController) {
                    {
                        navTopController.push(SettingsFocusCardDestination)
                    }
                })
            )
        }
        PaddingHorizontalDivider()

        // Medium shape with its top corners replaced by square ones, so this final row rounds only
        // its bottom edge.
        SharedContainer(
            key = SettingsCalendarDestination.key,
            shape = MaterialTheme.shapes.medium.copy(
                topStart = noneRoundShape.topStart,
                topEnd = noneRoundShape.topEnd
            ),
            color = MaterialTheme.colorScheme.surface,
        ) {
            TransplantListItem(
                leadingContent = { Icon(Icons.Default.ImportantDevices,"") },
                headlineContent = { Text("桌面小部件") },
                supportingContent = { Text("管理Glance小部件") },
                color = MaterialTheme.colorScheme.surface,
                modifier = Modifier.clickable(onClick = remember(navTopController) {
                    {
                        navTopController.push(SettingsCalendarDestination)
                    }
                })
            )
        }

    }
}
