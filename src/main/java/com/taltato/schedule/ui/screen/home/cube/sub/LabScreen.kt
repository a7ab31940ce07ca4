/*
 * Renders a scrollable page of experimental features: an intro card explaining the lab, then a
 * titled section with one list item for a tab option marked as not enabled. Tapping either the row
 * or its icon button pushes the appearance settings destination with a wallpaper jump transition.
 * The nav controller is read once during composition and shared by both click handlers.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.util.sys.JumpTransitionEffectWallpaper
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.nav.destination.SettingsAppearanceDestination
import com.talvevo.common.ui.style.padding.InnerPaddingHeight
import com.talvevo.navigation.util.localNavController

@Composable
fun LabScreen(innerPadding: PaddingValues){
    // Read here during composition and captured by both click lambdas below, which run later
    // outside composition.
    val navController = localNavController.current
    // Vertical scroll lets the column grow past the viewport, and rememberScrollState keeps the
    // scroll position across recompositions.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Paired with the call at the bottom that passes false, so innerPadding is applied inside
        // the scrolled column at both ends.
        InnerPaddingHeight(innerPadding, true)
            CardListItem(
                headlineContent = {
                                  Text(text = "实验功能实验室")
                },
                supportingContent = {
                    Column {
                        Text("内部包含用户交互体验提升或其他视觉、效果上的实验性改动，这些改动或成或败、或好或坏、或间歇性发作。\n可以给出反馈，并留意最后一项使用要求")
                    }
                },
                containerColor = MaterialTheme.colorScheme.surface,
            )

        // The section is titled with the switches label, and its single card holds one entry.
        DividerTextExpandedWith(text = "开关") {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                TransplantListItem(
                    heading = {
                        Text(text = "可滑动选项卡")
                    },
                    description = {
                        Text(text = "??????")
                    },
                    action = {
                        FilledTonalIconButton(onClick = {
                            navController.push(SettingsAppearanceDestination, transitionEffectBuilder = JumpTransitionEffectWallpaper())
                        }) {
                            Icon(Icons.Default.Wallpaper, null)
                        }
                    },
                    trailingContent = {
                                      Text(text = "未启用")
                    },
                    modifier = Modifier.clickable {
                        // The row click repeats the icon button's navigation, so both targets open
                        // the same screen with the same transition.
                        navController.push(SettingsAppearanceDestination, transitionEffectBuilder = JumpTransitionEffectWallpaper())
                    }
                )
            }
        }

        InnerPaddingHeight(innerPadding, false)
    }
}
