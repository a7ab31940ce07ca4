/*
 * Registers the web VPN screen as a singleton navigation entry with a fixed key, label and icon.
 * Its content takes the network view model from the navigation dependencies and hands it to the
 * screen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.webvpn.WebVpnScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object WebVpnDestination : NavDestination() {
    override val key: String = "webvpn"
    override val title = res(R.string.navigation_label_webvpn)
    override val icon: Int = R.drawable.vpn_key

    @Composable
    override fun Content() {
        // The lookup pairs the class with a null qualifier; if no entry exists, the cast to a
        // non-null type throws.
        WebVpnScreen(LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
