/*
 * Draws the top-bar action buttons for the home screen and picks which set to show from the
 * current bottom-bar page. The class keeps the controllers and state objects it is given. Its
 * RowScope invoke operator reads that state during composition, so the buttons are redrawn
 * whenever it changes. Taps either push a destination on the navigation controller, push a window
 * on the floating controller, or flip the shared showSearch flag. Pages other than Functions,
 * Focus and Settings get no buttons.
 */
package com.taltato.schedule.ui.screen.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.model.enumeration.BottomBarItems
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.button.BUTTON_END_PADDING
import com.taltato.schedule.ui.component.button.BUTTON_PADDING
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.nav.destination.FunctionsSortDestination
import com.taltato.schedule.ui.nav.destination.NotificationBoxDestination
import com.taltato.schedule.ui.nav.destination.SettingsSearchDestination
import com.taltato.schedule.ui.nav.window.AppEnvWarningWindow
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.floating.controller.FloatingController
import com.talvevo.navigation.anim.effect.Direction
import com.talvevo.navigation.anim.effect.RollTransitionEffect
import com.talvevo.navigation.anim.effect.SlideTransitionEffect
import com.talvevo.navigation.controller.NavigationController

/**
 * The caller owns every state object passed in here. Of these, only showSearch is ever written in
 * this class; count, gradeCount and ifSaved are only read.
 */
class TopBarActions(
    private val targetPage: BottomBarItems,
    private val navHostTopController: NavigationController,
    private val backdrop: LayerBackdrop,
    private val showSearch: MutableState<Boolean>,
    private val context: Context,
    private val count: State<Int>,
    private val gradeCount: State<Int>,
    private val ifSaved: MutableState<Boolean>,
    private val floatingController: FloatingController,
) {
    /**
     * Because this is an operator extension on RowScope, a caller needs both a RowScope receiver
     * and this instance in scope before it can invoke it.
     */
    @Composable
    operator fun RowScope.invoke() {
        // targetPage is a constructor val, so one instance always draws the same page's buttons.
        // Switching pages needs a different instance.
        when (targetPage) {
            BottomBarItems.FUNCTIONS -> {
                // This row is padded on both sides with BUTTON_END_PADDING, while the Focus and
                // Settings rows are padded only at the end.
                Row(
                    Modifier.padding(horizontal = BUTTON_END_PADDING),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Opens the sort screen with the default slide transition.
                    LiquidButton(
                        onClick = {
                            navHostTopController.push(
                                FunctionsSortDestination,
                                transitionEffectBuilder = SlideTransitionEffect()
                            )
                        },
                        backdrop,
                        enabled = true,
                    ) { Text("Sort") }
                    Spacer(Modifier.width(BUTTON_PADDING))
                    // Each tap flips the flag, so a second tap sets it back to its earlier value.
                    // The caller decides what the flag shows.
                    LiquidButton(
                        onClick = {
                            showSearch.value = !showSearch.value
                        },
                        backdrop,
                        enabled = true,
                    ) {
                        Text("Search")
                    }
                }
            }

            BottomBarItems.FOCUS -> {
                Row(
                    Modifier.padding(end = APP_HORIZONTAL_DP - CARD_NORMAL_DP),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Opens the notification box, which slides in from the bottom edge.
                    LiquidButton(
                        onClick = {
                            navHostTopController.push(
                                NotificationBoxDestination,
                                transitionEffectBuilder = SlideTransitionEffect(Direction.BOTTOM)
                            )
                        },
                        backdrop,
                        // Lit while notifications wait unseen; the box stores them as seen. (It read
                        // == 0, which left the box shut for good once one came in: nothing else
                        // stores the count.)
                        enabled = count.value != 0,
                    ) {
                        // The label is the raw number, so a count of 3 shows "3", and a count of 0
                        // shows "0" on a disabled button.
                        Text(count.value.toString())
                    }
                    Spacer(Modifier.width(BUTTON_PADDING))
                    // The grade count that RefreshGradeCount stores, as a badge
                    LiquidButtonBadge(gradeCount)
                    Spacer(Modifier.width(BUTTON_PADDING))
                    // When ifSaved is false, a disabled button with an empty click handler takes
                    // the place of "Refresh login", so the row always holds three controls.
                    if (ifSaved.value) {
                        LiquidButton(
                            onClick = { Starter.refreshLogin(context) },
                            backdrop,
                            enabled = true,
                        ) {
                            Text("Refresh login")
                        }
                    } else {
                        LiquidButton(
                            onClick = { },
                            backdrop,
                            enabled = false
                        ) {
                            Text("Not saved")
                        }
                    }
                }
            }

            BottomBarItems.SETTINGS -> {
                Row(
                    Modifier.padding(end = APP_HORIZONTAL_DP - CARD_NORMAL_DP),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This is collected inside the Settings branch, so the flow is only observed
                    // while that page's buttons are drawn. Until the flow gives its first value,
                    // the state reads true, so at first only isNormalEnv decides whether Notice
                    // appears.
                    val enableDataStore by DataStoreManager.enableDataStore.collectAsState(true)
                    // Either condition alone shows Notice. For example, a normal environment with
                    // enableDataStore false still shows it. The spacer is inside the branch, so no
                    // gap is left when Notice is absent.
                    if (!AppVersion.isNormalEnv() || !enableDataStore) {
                        LiquidButton(
                            onClick = {
                                floatingController.push(AppEnvWarningWindow)
                            },
                            backdrop,
                            enabled = true,
                        ) { Text("Notice") }
                        Spacer(Modifier.width(BUTTON_PADDING))
                    }
                    // Unlike the Functions page, where Search only flips the showSearch flag, this
                    // Search navigates to its own destination using the roll transition.
                    LiquidButton(
                        onClick = {
                            navHostTopController.push(
                                SettingsSearchDestination,
                                transitionEffectBuilder = RollTransitionEffect()
                            )
                        },
                        backdrop,
                        enabled = true,
                    ) {
                        Text("Search")
                    }
                }
            }

            else -> {}
        }
    }
}
