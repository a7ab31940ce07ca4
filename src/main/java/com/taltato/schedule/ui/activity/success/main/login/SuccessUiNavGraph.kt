/*
 * Builds the bottom-bar navigation graph by registering one composable route per BottomBarItems
 * entry, keyed by the entry's name. Each route forwards part of the constructor's view models,
 * padding and shared MutableState flags to its screen, so several screens read and write the same
 * toggles owned by the caller.
 */
package com.taltato.schedule.ui.Activity.success.main.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.ViewModel.LoginViewModel
import com.taltato.schedule.ViewModel.UIViewModel
import com.taltato.schedule.logic.Enums.BottomBarItems
import com.taltato.schedule.ui.Activity.success.cube.main.SettingsScreen

/**
 * Implementing Function1 lets an instance be passed wherever a (NavGraphBuilder) -> Unit block is
 * expected.
 */
class SuccessUiNavGraph(
    private val vm: LoginSuccessViewModel,
    private val grade: String,
    private val innerPadding: PaddingValues,
    private val vmUI: UIViewModel,
    private val webVpn: Boolean,
    private val vm2: LoginViewModel,
    private val swapUI: MutableState<Boolean>,
    private val showAll: MutableState<Boolean>,
    private val blur: MutableState<Boolean>,
    private val showlable: MutableState<Boolean>
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navHost: NavGraphBuilder) {
        // Routes are enum names, so navigation calls must use BottomBarItems.X.name exactly or the
        // destination will not match.
        navHost.composable(BottomBarItems.COURSES.name) {
            coursesContent(vm, grade, innerPadding, vmUI, webVpn, vm2, swapUI, showAll)
        }
        navHost.composable(BottomBarItems.FOCUS.name) {
            focusContent(vm, vm2, innerPadding, vmUI, webVpn, blur)
        }
        navHost.composable(BottomBarItems.SEARCH.name) {
            searchContent(vm, innerPadding, vmUI, webVpn)
        }
        navHost.composable(BottomBarItems.SETTINGS.name) {
            // Settings gets plain values plus setters instead of the MutableState objects, yet
            // writes still reach blur, which focusContent also reads.
            Scaffold {
                // Setters are remembered per state so they survive recomposition
                SettingsScreen(
                    vm, showlable.value, remember(showlable) { { value: Boolean -> showlable.value = value } },
                    false, innerPadding,
                    blur.value, remember(blur) { { value: Boolean -> blur.value = value } },
                    vm2
                )
            }
        }
    }
}
