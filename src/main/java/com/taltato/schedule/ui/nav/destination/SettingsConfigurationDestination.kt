/*
 * Settings destination that the host finds under the key "settings_configuration". The host shows
 * its title and icon, and its content is ConfigurationSettingsScreen. SettingsSearchDestination
 * lists it, so a search result can push it.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.cube.screen.ConfigurationSettingsScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

object SettingsConfigurationDestination : NavDestination() {
    override val key = "settings_configuration"
    override val title: UiText = text("配置")
    override val icon = R.drawable.settings

    @Composable
    override fun Content() {
        ConfigurationSettingsScreen()
    }
}
