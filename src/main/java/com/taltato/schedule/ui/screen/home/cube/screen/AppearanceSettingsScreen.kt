/*
 * Appearance settings. Each value is collected as State from a DataStore flow, with the given
 * default shown until the first emission, and writes are launched in a coroutine scope remembered
 * by this screen. Two stores are involved: motion blur and transitions come from
 * logic.util.storage.DataStoreManager, imported as Storage, and the rest from the kv
 * DataStoreManager. The colour rows only save. Their radio buttons read the collected colorMode,
 * so the selection moves once the saved code is emitted back. The switches are built by helper
 * factories that get the scope and the state they show. The bottom bar section is delegated to
 * SharedAppearanceSettingsScreenCardContent.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.model.choice.ColorMode
import com.taltato.schedule.ui.nav.destination.CornerSettingsDestination
import com.taltato.schedule.ui.screen.home.cube.SettingsPage
import com.talvevo.navigation.util.localNavController
import kotlinx.coroutines.launch
import com.taltato.schedule.logic.util.storage.DataStoreManager as Storage

/**
 * Appearance settings: colour mode and pure dark (read by the theme), blur, motion blur, page
 * transitions and shared containers, the bottom bar (new bar, labels, safe distance), and the
 * screen's corner page.
 */
@Composable
fun AppearanceSettingsScreen() {
    // Writes launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val navController = localNavController.current
    // Compared by code, with AUTO's code assumed until the store emits.
    val colorMode = DataStoreManager.colorMode.collectAsState(ColorMode.AUTO.code)
    val pureDark = DataStoreManager.enablePureDark.collectAsState(false)
    val hazeBlur = DataStoreManager.enableHazeBlur.collectAsState(true)
    val motionBlur = Storage.motionBlurFlow.collectAsState(true)
    val transition = Storage.transitionFlow.collectAsState(false)
    val containerShare = DataStoreManager.enableContainerShare.collectAsState(true)
    val enableNewBottomBar = DataStoreManager.enableNewBottomBar.collectAsState(false)
    val showBottomBarLabel = DataStoreManager.showBottomBarLabel.collectAsState(true)
    val color = MaterialTheme.colorScheme.surface
    SettingsPage("外观") {
        DividerTextExpandedWith("色彩") {
            CustomCard(color = color) {
                // The RadioButtons have no click handler of their own, so taps are handled by the
                // whole row.
                listOf(ColorMode.AUTO to "跟随系统", ColorMode.LIGHT to "浅色模式", ColorMode.DARK to "深色模式").forEach { (mode, label) ->
                    TransplantListItem(
                        headlineContent = { Text(label) },
                        trailingContent = { RadioButton(selected = colorMode.value == mode.code, onClick = null) },
                        modifier = Modifier.clickable { scope.launch { saveColorMode(mode) } }
                    )
                }
                PaddingHorizontalDivider()
                // Its icon follows the collected colour mode, and its switch is given the scope
                // and the pureDark state.
                TransplantListItem(
                    headlineContent = { Text("纯黑模式") },
                    supportingContent = { Text("深色模式下使用纯黑背景") },
                    leadingContent = { ColorModeIcon(colorMode).invoke() },
                    trailingContent = { PureDarkSwitch(scope, pureDark).invoke() }
                )
            }
        }
        DividerTextExpandedWith("动效") {
            CustomCard(color = color) {
                // The switch factory is called with the scope and state, and the result is invoked
                // in the trailing slot.
                TransplantListItem(
                    headlineContent = { Text("模糊效果") },
                    supportingContent = { Text("提供界面的半透明视觉效果") },
                    trailingContent = { HazeBlurSwitch(scope, hazeBlur).invoke() }
                )
                PaddingHorizontalDivider()
                TransplantListItem(
                    headlineContent = { Text("增强效果") },
                    supportingContent = { Text("转场时的运动模糊") },
                    trailingContent = { MotionBlurSwitch(scope, motionBlur).invoke() }
                )
                PaddingHorizontalDivider()
                // The switch's new checked value is not passed on; TransitionSwitchSaver gets the
                // collected transition state and does the save.
                TransplantListItem(
                    headlineContent = { Text("动画过渡") },
                    trailingContent = {
                        androidx.compose.material3.Switch(
                            checked = transition.value,
                            onCheckedChange = { scope.launch { TransitionSwitchSaver(transition).save() } }
                        )
                    }
                )
                PaddingHorizontalDivider()
                TransplantListItem(
                    headlineContent = { Text("共享元素") },
                    supportingContent = { Text("卡片展开为页面") },
                    trailingContent = { ContainerShareSwitch(scope, containerShare) }
                )
                PaddingHorizontalDivider()
                // This row has no trailing control and only opens CornerSettingsDestination.
                TransplantListItem(
                    headlineContent = { Text("屏幕圆角") },
                    supportingContent = { Text("与屏幕四角一致的页面圆角") },
                    modifier = Modifier.clickable { navController.push(CornerSettingsDestination) }
                )
            }
        }
        DividerTextExpandedWith("底栏") {
            // Both bottom bar states and the card colour are passed down, along with the scope for
            // writes.
            SharedAppearanceSettingsScreenCardContent(color, scope, enableNewBottomBar, showBottomBarLabel)
        }
    }
}
