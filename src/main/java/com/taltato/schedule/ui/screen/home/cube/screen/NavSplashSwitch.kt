/*
 * Shows a switch bound to the nav splash screen flag, and saves the opposite value when toggled.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun NavSplashSwitch(
    scope: CoroutineScope,
    enableNavSplashScreen: State<Boolean>
) {
    // Saving suspends, so it is launched in the caller's scope rather than run in the callback.
    Switch(checked = enableNavSplashScreen.value, onCheckedChange = { scope.launch { saveNavSplashScreen(enableNavSplashScreen) } })
}
