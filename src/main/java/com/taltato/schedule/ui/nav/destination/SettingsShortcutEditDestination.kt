/*
 * Registers the shortcut-settings destination as a singleton navigation entry with a fixed key, a
 * resource-backed title and an icon; its Content only renders ShortcutSortScreen, which takes no
 * arguments.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.cube.sub.ShortcutSortScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res

object SettingsShortcutEditDestination : NavDestination() {
    override val key: String = "settings_shortcut"

    override val title: UiText = res(R.string.navigation_label_shortcut)

    override val icon: Int = R.drawable.keyboard_command_key

    @Composable
    override fun Content() {

        ShortcutSortScreen()
    }

}
