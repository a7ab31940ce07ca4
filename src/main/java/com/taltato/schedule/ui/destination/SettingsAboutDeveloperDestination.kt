/*
 * Declares the about destination with its key, title and icon. Its content passes the shared
 * network view model from the navigation dependencies to the About screen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.fix.about.About
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text
import com.talvevo.navigation.util.localNavDependencies

object SettingsAboutDeveloperDestination : NavDestination() {
    override val key = "settings_backup"
    /**
     * This title is fixed text, not a string resource, so it stays the same in every locale.
     */
    override val title: UiText = text("关于")
    override val icon = R.drawable.info

    @Composable
    override fun Content() {

        val navDependencies = localNavDependencies.current

        About(navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
