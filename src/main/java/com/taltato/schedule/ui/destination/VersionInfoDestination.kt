/*
 * Defines the version info destination, which fetches the NetWorkViewModel from the navigation
 * dependencies during composition and hands it to VersionInfoScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.welcome.VersionInfoScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object VersionInfoDestination: NavDestination() {
    override val key: String = "version_info"
    override val title: StringResText = res(R.string.navigation_label_version_info)
    override val icon: Int = R.drawable.info

    @Composable
    override fun Content() {
        // The map is keyed by the class paired with null, so the view model must be registered
        // under exactly that pair, or the cast fails.
        val netWorkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        VersionInfoScreen(netWorkViewModel = netWorkViewModel)
    }
}
