/*
 * Draws an icon for the stored color mode code: the dark icon for the DARK code, the light icon
 * for the LIGHT code, and the routine icon for any other value.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.DataStoreManager

internal class ColorModeIcon(
    private val colorModeState: State<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The State is read inside invoke, so the icon recomposes when the mode changes.
        val index = colorModeState.value
        val iconRes = if (index == DataStoreManager.ColorMode.DARK.code) R.drawable.dark_mode
            else if (index == DataStoreManager.ColorMode.LIGHT.code) R.drawable.light_mode
            else R.drawable.routine

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Localized description"
        )
    }
}
