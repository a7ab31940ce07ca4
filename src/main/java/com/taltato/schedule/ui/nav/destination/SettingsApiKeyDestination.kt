/*
 * Registers the page where the ApiKey is set as a navigation destination, under a fixed key with a
 * literal title and a key icon.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.cube.sub.ApiKeyScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

/** The ApiKey the AI chat is signed with ("请先在 选项 中配置ApiKey"). */
object SettingsApiKeyDestination : NavDestination() {
    override val key = "settings_api_key"
    override val title: UiText = text("ApiKey")
    override val icon = R.drawable.vpn_key

    @Composable
    override fun Content() {
        // PaddingValues() passes zero padding, so the screen gets no outer inset from this
        // destination.
        ApiKeyScreen(PaddingValues())
    }
}
