/*
 * Settings destination for focus cards under the key "settings_focus_card". The host shows its
 * title and icon and renders FocusCardSettingsScreen as its content, and the settings search can
 * push it like the other rows.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.cube.screen.FocusCardSettingsScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

object SettingsFocusCardDestination : NavDestination() {
    override val key = "settings_focus_card"
    override val title: UiText = text("专注卡设置")
    override val icon = R.drawable.check_widget

    @Composable
    override fun Content() {
        FocusCardSettingsScreen()
    }
}
