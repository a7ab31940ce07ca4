/*
 * Supplies a single navigation entry for the about page, with a fixed key, a literal title and an
 * info icon. Content fetches the NetWorkViewModel from the navigation dependencies and hands it to
 * About.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.fix.about.About
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text
import com.talvevo.navigation.util.LocalNavDependencies

object SettingsAboutDeveloperDestination : NavDestination() {
    override val key = "settings_about_developer"
    override val title: UiText = text("关于")
    override val icon = R.drawable.info

    @Composable
    override fun Content() {
        val vm = LocalNavDependencies.current
        // Same class-and-null lookup as other destinations, so a missing entry makes the cast fail
        // when composed.
        val netWorkViewModel = vm.map[NetWorkViewModel::class to null] as NetWorkViewModel
        About(netWorkViewModel)
    }
}
