/*
 * Launches a coroutine in the given scope that hands the auto-term state to
 * calendarSettingsAutoTermToggle, returning without waiting.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun calendarSettingsAutoTermLaunch(
    scope: CoroutineScope,
    autoTerm: State<Boolean>
) {
    scope.launch {
        calendarSettingsAutoTermToggle(autoTerm)
    }
}
