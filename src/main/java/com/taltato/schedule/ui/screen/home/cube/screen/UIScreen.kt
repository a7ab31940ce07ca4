/*
 * Builds a scrollable settings page for labels, color mode and motion effects. Each control reads
 * its current value from a DataStoreManager flow collected as Compose state. Each change is
 * written back through a coroutine launched from this composable. The label toggle is the
 * exception: it is state owned by the caller, passed in and reported out through a callback, and
 * also mirrored into SharedPrefs. Nothing here updates the UI directly; a control changes only
 * when the saved value comes back through its flow and the page recomposes.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Animation
import androidx.compose.material.icons.rounded.AutoFixHigh
import androidx.compose.material.icons.rounded.BlurOn
import androidx.compose.material.icons.rounded.Bookmark
import androidx.compose.material.icons.rounded.Brightness4
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Gesture
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material.icons.rounded.Slideshow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.logic.util.storage.DataStoreManager
import com.taltato.schedule.logic.util.storage.SharedPrefs
import com.taltato.schedule.ui.component.DividerTextExpandedWith
import com.taltato.schedule.ui.component.TransplantListItem
import com.taltato.schedule.ui.screen.home.cube.sub.AnimationSetting
import kotlinx.coroutines.launch

/**
 * Renders the settings page. The caller owns showlable and must feed the new value back after
 * showlablechanged fires. Every other setting is read from and written to DataStoreManager inside
 * this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UIScreen(
    navController: NavController,
    innerPaddings: PaddingValues,
    showlable: Boolean,
    showlablechanged: (Boolean) -> Unit
) {
    // rememberScrollState keeps the scroll offset across recompositions, so toggling a switch does
    // not jump the list back to the top.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(innerPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Spacer(Modifier.height(5.dp))
        // This runs in the composition body, not in a click handler. It therefore executes on
        // every recomposition of the Column and writes the current showlable value under the
        // "SWITCH" key each time.
        SharedPrefs.saveBoolean("SWITCH", true, showlable)
        val hazeBlurFlow = DataStoreManager.hazeBlurFlow
        // The initial value is what the switch shows until the DataStore flow emits. Without a
        // stored value or an emission, it starts from the device capability flag.
        val currentHazeBlur by hazeBlurFlow.collectAsState(
            initial = AppVersion.CAN_HAZE_BLUR
        )
        val pureDarkFlow = DataStoreManager.pureDarkFlow
        val currentPureDark by pureDarkFlow.collectAsState(
            initial = false
        )
        val motionBlurFlow = DataStoreManager.motionBlurFlow
        val currentMotionBlur by motionBlurFlow.collectAsState(
            initial = AppVersion.CAN_MOTION_BLUR
        )
        val transitionFlow = DataStoreManager.transitionFlow
        val currentTransition by transitionFlow.collectAsState(
            initial = false
        )

        // True means the centered bottom-navigation animation and false means the bottom-anchored
        // one, matching the two segmented buttons below.
        val motionAnimationTypeFlow = DataStoreManager.motionAnimationTypeFlow
        val isCenterAnimation by motionAnimationTypeFlow.collectAsState(
            initial = false
        )

        // The color mode is stored as a numeric code rather than the enum. The icon, label and
        // cycling logic below all compare against the ColorMode codes.
        val colorModeFlow = DataStoreManager.colorModeFlow
        val currentColorModeIndex by colorModeFlow.collectAsState(
            initial = DataStoreManager.ColorMode.AUTO.code
        )
        // DataStore writes are suspending, so every handler launches into this scope. The scope is
        // tied to this composable and is cancelled when the page leaves composition.
        val scope = rememberCoroutineScope()
        DividerTextExpandedWith(text = "标签") {
            // The Switch and the whole-row click both go through showlablechanged. The row passes
            // the negation of the current value, so tapping anywhere on the row toggles the label.
            TransplantListItem(
                headlineContent = { Text("首页标签开关") },
                supportingContent = { Text("显示/隐藏首页标签") },
                leadingContent = { Icon(Icons.Rounded.Bookmark, null) },
                trailingContent = {
                    Switch(checked = showlable, onCheckedChange = showlablechanged)
                },
                modifier = Modifier.clickable { showlablechanged(!showlable) }
            )
        }
        DividerTextExpandedWith(text = "色彩") {
            // This item has no trailing control or click handler, so it only shows text.
            TransplantListItem(
                headlineContent = { Text("浅色模式") },
                leadingContent = { Icon(Icons.Rounded.LightMode, null) },
                supportingContent = { Text("仅在支持动态取色的设备上生效") },
            )
            TransplantListItem(
                headlineContent = { Text("纯黑模式") },
                supportingContent = { Text("深色模式下使用纯黑背景") },
                leadingContent = { Icon(Icons.Rounded.DarkMode, null) },
                trailingContent = {
                    Switch(
                        checked = currentPureDark,
                        onCheckedChange = {
                            scope.launch { DataStoreManager.saveBoolean(DataStoreManager.pureDarkKey, it) }
                        }
                    )
                },
            )
            // The chip cycles the mode, and the leading icon and the chip label both animate from
            // the same collected code.
            TransplantListItem(
                headlineContent = { Text("示例") },
                leadingContent = {
                    Crossfade(currentColorModeIndex) {
                        Icon(
                            when (it) {
                                // OFF and DARK share the DarkMode icon, so only the label tells
                                // them apart. Any unknown code falls back to the auto icon.
                                DataStoreManager.ColorMode.AUTO.code -> Icons.Rounded.Brightness4
                                DataStoreManager.ColorMode.ON.code -> Icons.Rounded.LightMode
                                DataStoreManager.ColorMode.OFF.code -> Icons.Rounded.DarkMode
                                DataStoreManager.ColorMode.DARK.code -> Icons.Rounded.DarkMode
                                else -> Icons.Rounded.Brightness4
                            }, null, Modifier.size(18.dp)
                        )
                    }
                },
                supportingContent = {
                    SuggestionChip(
                        onClick = {
                            scope.launch {
                                // Cycles the stored color mode on each chip tap. From AUTO it
                                // moves to the code after AUTO, and at or beyond DARK it wraps
                                // back to AUTO. Any other code is simply
                                // incremented.
                                val next = if (currentColorModeIndex == DataStoreManager.ColorMode.AUTO.code) DataStoreManager.ColorMode.AUTO.code + 1 else if (currentColorModeIndex >= DataStoreManager.ColorMode.DARK.code) DataStoreManager.ColorMode.AUTO.code else currentColorModeIndex + 1
                                // The new code reaches the icon and label only after colorModeFlow
                                // re-emits it. Rapid taps can compute next from the same stale
                                // currentColorModeIndex and write the same value twice.
                                DataStoreManager.saveColorModeSetting(next)
                            }
                        },
                        label = {
                            AnimatedContent(
                                currentColorModeIndex,
                                transitionSpec = {
                                    slideInVertically { it } togetherWith slideOutVertically { -it }
                                },
                                label = ""
                            ) { ID ->
                                Text(
                                    when (ID) {
                                        // An unrecognized stored code is shown as 跟随系统, the same
                                        // text as AUTO.
                                        DataStoreManager.ColorMode.AUTO.code -> "跟随系统"
                                        DataStoreManager.ColorMode.ON.code -> "浅色模式"
                                        DataStoreManager.ColorMode.OFF.code -> "深色模式"
                                        DataStoreManager.ColorMode.DARK.code -> "深色模式(OLED)"
                                        else -> "跟随系统"
                                    }
                                )
                            }
                        })
                }
            )
        }
        DividerTextExpandedWith(text = "动效") {
            // Writes are gated on AppVersion.CAN_HAZE_BLUR. When that flag is false, both the
            // Switch and the row click do nothing, and the switch keeps showing whatever value the
            // flow provides.
            TransplantListItem(
                headlineContent = { Text("模糊效果") },
                leadingContent = { Icon(Icons.Rounded.BlurOn, null) },
                supportingContent = { Text("提供界面的半透明视觉效果") },
                trailingContent = {
                    Switch(
                        checked = currentHazeBlur,
                        onCheckedChange = {
                            if (AppVersion.CAN_HAZE_BLUR)
                            scope.launch { DataStoreManager.saveBoolean(DataStoreManager.hazeBlurKey, it) }
                        }
                    )
                },
                modifier = Modifier.clickable {
                    // The row click writes the negation of the collected value, not a value
                    // reported by the Switch. The stored result therefore depends on
                    // currentHazeBlur having already caught up with the last write.
                    if (AppVersion.CAN_HAZE_BLUR)
                    scope.launch { DataStoreManager.saveBoolean(DataStoreManager.hazeBlurKey, !currentHazeBlur) }
                }
            )

            // This item follows the same pattern as the blur item but uses motionBlurKey and the
            // AppVersion.CAN_MOTION_BLUR gate.
            TransplantListItem(
                headlineContent = { Text("增强效果") },
                leadingContent = { Icon(Icons.Rounded.AutoFixHigh, null) },
                supportingContent = { Text("在可能时启用Android 12' Window Blur") },
                trailingContent = {
                    Switch(
                        checked = currentMotionBlur,
                        onCheckedChange = {
                            if (AppVersion.CAN_MOTION_BLUR)
                            scope.launch { DataStoreManager.saveBoolean(DataStoreManager.motionBlurKey, it) }
                        }
                    )
                },
                modifier = Modifier.clickable {
                    // The if has no braces, so it guards the scope.launch statement after the
                    // blank line. Without capability, the row click writes nothing.
                    if (AppVersion.CAN_MOTION_BLUR)

                    scope.launch { DataStoreManager.saveBoolean(DataStoreManager.motionBlurKey, !currentMotionBlur) }
                }
            )

            // Unlike the two blur items, this toggle has no capability check, so it can be changed
            // on any device.
            TransplantListItem(
                headlineContent = { Text("动画过渡") },
                supportingContent = { Text("希望宿主动画或是应用内部动画") },
                leadingContent = { Icon(Icons.Rounded.Slideshow, null) },
                trailingContent = {
                    Switch(
                        checked = currentTransition,
                        onCheckedChange = { checked ->
                            scope.launch { DataStoreManager.saveBoolean(DataStoreManager.transitionKey, checked) }
                        }
                    )
                },
                modifier = Modifier.clickable {
                    // The row click stores the inverse of the currently collected transition
                    // value.
                    scope.launch { DataStoreManager.saveBoolean(DataStoreManager.transitionKey, !currentTransition) }
                }
            )

            // 底部导航动画类型选择
            TransplantListItem(
                headlineContent = { Text("底部导航动画类型") },
                supportingContent = {
                    SingleChoiceSegmentedButtonRow {
                        // Selection comes only from isCenterAnimation, so exactly one of the two
                        // buttons is highlighted at a time. Tapping the already selected button
                        // writes the same value again.
                        SegmentedButton(
                            selected = !isCenterAnimation,
                            onClick = {
                                scope.launch {
                                    // Writing false selects the bottom-anchored animation type.
                                    DataStoreManager.saveBoolean(
                                        DataStoreManager.motionAnimationTypeKey,
                                        false
                                    )
                                }
                            },
                            shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                            label = { Text("底部") }
                        )
                        // itemShape(index = 1, count = 2) gives this button the trailing rounded
                        // corners, and index 0 gives the first button the leading corners.
                        SegmentedButton(
                            selected = isCenterAnimation,
                            onClick = {
                                scope.launch {
                                    // Writing true selects the centered animation type, which
                                    // flips isCenterAnimation after the flow emits.
                                    DataStoreManager.saveBoolean(
                                        DataStoreManager.motionAnimationTypeKey,
                                        true
                                    )
                                }
                            },
                            shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                            label = { Text("居中") }
                        )
                    }
                },
                leadingContent = { Icon(Icons.Rounded.Animation, null) },
            )

            // This item has no click handler or trailing control, so it is display-only.
            TransplantListItem(
                headlineContent = { Text("返回键手势") },
                supportingContent = { Text("【开发中】设置返回按钮的侧滑手势方向") },
                leadingContent = { Icon(Icons.Rounded.Gesture, null) },
            )
            // AnimationSetting is placed inside the motion section, after the gesture item.
            AnimationSetting()
            // This adds empty space equal to the bottom inset at the end of the scrolled content,
            // so the last rows can scroll clear of whatever occupies that inset.
            Spacer(Modifier.height(innerPaddings.calculateBottomPadding()))
        }
    }
}
