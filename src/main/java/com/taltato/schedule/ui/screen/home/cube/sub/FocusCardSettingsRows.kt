/*
 * Builds the settings rows for the focus cards: toggles for campus-card features, the electric
 * fee, the campus network, the daily quote and weather warnings, a four-way quick button picker,
 * and a grade auto-check mode choice. Each control reads its current value from a State the caller
 * passes in. It writes changes by launching a save call in a coroutine scope remembered for this
 * composition. Nothing here updates those States, so a control shows a new value only after the
 * caller's State changes. Each save is keyed by a string literal, and that string is the only link
 * between a control and its stored entry.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.model.choice.GradeAutoCheckMode
import com.talvevo.common.ui.component.status.CustomSingleChoiceRow
import com.talvevo.common.ui.component.status.CustomSingleChoiceRowDefaultsColors
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

import kotlinx.coroutines.launch

@Composable
internal fun FocusCardSettingsRows(enableShowFocusSchoolCard: State<Boolean>, enableShowFocusToday: State<Boolean>, focusSchoolCardQuickButton: State<Int>, enableShowFocusElectric: State<Boolean>, electricUseHefei: State<Boolean>, enableShowFocusGrade: State<Int>, enableShowFocusSchoolNet: State<Boolean>, enableShowFocusWeatherWarn: State<Boolean>) = Column() {
    // Save coroutines launched from this scope are cancelled if this composable leaves the
    // composition before they finish.
    val scope = rememberCoroutineScope()
    TransplantListItem(
        headlineContent = {
            Text("绑定至一卡通的功能均需要本选项开启")
        },
        leadingContent = { StartFromTop { Image(
            painter = painterResource(id = R.drawable.logout),
            contentDescription = null,
        ) } },
        trailingContent = { EndFromTop {
            // The switch shows enableShowFocusSchoolCard and flips only when that State changes; a
            // toggle saves the new value under the key of the same name.
            Switch(
                checked = enableShowFocusSchoolCard.value,
                onCheckedChange = {
                    scope.launch {
                        saveBoolean("enableShowFocusSchoolCard", it)
                    }
                },
            )
        } }
    )

    DividerTextExpandedWith("聚焦右侧显示的按钮") {
        // Four buttons cover indices 0 to 3, and the one equal to focusSchoolCardQuickButton is
        // selected, so a stored 2 highlights the third button; tapping a button saves its index as
        // an Int.
        Row(Modifier.padding(horizontal = APP_HORIZONTAL_DP), horizontalArrangement = Arrangement.SpaceBetween){
            (0..3).forEach { index ->
                TextButtonWithUnderlineCenter(
                    text = "buttonText$index",
                    selected = focusSchoolCardQuickButton.value == index,
                    onClick = {
                        scope.launch {
                            saveInt("focus_school_card_quick_button", index)
                        }
                    },
                    modifier = Modifier.width(92.dp)
                )
            }
        }
    }

    PaddingHorizontalDivider()
    TransplantListItem(
        headlineContent = {
            Text("聚焦内显示电费功能")
        },
        leadingContent = { StartFromTop { Icon(painterResource(id = R.drawable.fire), null) } },
        trailingContent = { EndFromTop {
            // The main switch stores electric_focus, while the switch in subContent separately
            // stores electric_use_hefei, whose label offers switching to the Hefei campus
            // dormitory fee.
            Switch(
                checked = enableShowFocusElectric.value,
                onCheckedChange = {
                    scope.launch {
                        saveBoolean("electric_focus", it)
                    }
                },
            )
        } },
        subContent = {
            Row {
                Text("切换合肥校区宿舍电费功能")
                Switch(
                    checked = electricUseHefei.value,
                    onCheckedChange = {
                        scope.launch {
                            saveBoolean("electric_use_hefei", it)
                        }
                    },
                )
            }
        }
    )

    PaddingHorizontalDivider()
    TransplantListItem(
        headlineContent = {
            Text("聚焦内显示校园网")
        },
        leadingContent = { StartFromTop { Icon(painterResource(id = R.drawable.language), null) } },
        trailingContent = { EndFromTop {
            // Saved under enableShowFocusSchoolNet, the same name as the State it shows; other
            // keys, such as electric_focus, differ from their parameter names.
            Switch(
                checked = enableShowFocusSchoolNet.value,
                onCheckedChange = {
                    scope.launch {
                        saveBoolean("enableShowFocusSchoolNet", it)
                    }
                },
            )
        } },
    )
    PaddingHorizontalDivider()
    TransplantListItem(
        headlineContent = {
            Text("[非今日推荐] 显示每日一言")
        },
        leadingContent = { StartFromTop {
            Image(
                painter = painterResource(id = R.drawable.language),
                contentDescription = null,
            )
        } },
        trailingContent = { EndFromTop {
            // The subContent below only restates what this switch controls.
            Switch(
                checked = enableShowFocusToday.value,
                onCheckedChange = {
                    scope.launch {
                        saveBoolean("enableShowFocusToday", it)
                    }
                },
            )
        } },
        subContent = {
            Text("是否显示每日一言卡片")
        },
    )
    PaddingHorizontalDivider()
    TransplantListItem(
        headlineContent = {
            Text("显示气象预警通知卡片")
        },
        leadingContent = { StartFromTop { Icon(painterResource(id = R.drawable.fire), null) } },
        trailingContent = { EndFromTop {
            // The weather warning toggle is stored under enableShowFocusWeatherWarn and, like the
            // other switches, waits for the caller's State to reflect the save.
            Switch(
                checked = enableShowFocusWeatherWarn.value,
                onCheckedChange = {
                    scope.launch {
                        saveBoolean("enableShowFocusWeatherWarn", it)
                    }
                },
            )
        } },
    )
    PaddingHorizontalDivider()
    // This row has no switch because its trailing slot holds a plain icon, so it acts only as a
    // heading.
    TransplantListItem(
        headlineContent = {
            Row {
                Text("在聚焦显示成绩估分卡片 ")
            }
        },
        leadingContent = { StartFromTop { Icon(painterResource(id = R.drawable.language), null) } },
        trailingContent = { EndFromTop { Icon(painterResource(id = R.drawable.fire), null) } },
    )
    PaddingHorizontalDivider()
    // This row also has no trailing control; the choice row right below supplies it.
    TransplantListItem(
        headlineContent = {
            Text("刷新本科生成绩表时更新成绩表")
        },
        leadingContent = { StartFromTop { Icon(painterResource(id = R.drawable.logout), null) } },
        subContent = {
            Text("是否在刷新本科生成绩表时更新成绩表")
        }
    )
    // Offers every GradeAutoCheckMode in declaration order alongside the current Int from
    // enableShowFocusGrade, and passes the picked choice to saveGradeAutoCheckMode in a coroutine.
    CustomSingleChoiceRow(
        GradeAutoCheckMode.values().toList(),
        enableShowFocusGrade.value,
        Modifier
            .padding(bottom = APP_HORIZONTAL_DP),
        true,
        MaterialTheme.shapes.small,
        CustomSingleChoiceRowDefaultsColors()
    ) {
        scope.launch {
            saveGradeAutoCheckMode(it)
        }
    }
}
