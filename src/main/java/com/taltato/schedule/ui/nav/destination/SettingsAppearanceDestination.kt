/*
 * Registers the appearance settings page as a navigation destination, with a fixed key, a literal
 * title and an icon.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.cube.screen.AppearanceSettingsScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

object SettingsAppearanceDestination : NavDestination() {
    override val key = "settings_appearance"
    override val title: UiText = text("外观")
    override val icon = R.drawable.dock_to_bottom

    @Composable
    override fun Content() {
        // The screen is composed with no arguments or dependencies.
        AppearanceSettingsScreen()
    }
}
