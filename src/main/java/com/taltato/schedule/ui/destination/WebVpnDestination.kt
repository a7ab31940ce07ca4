/*
 * Defines a single shared navigation destination with a fixed key, title and icon. Its Content
 * looks up the NetWorkViewModel registered without a qualifier in the current navigation
 * dependency map and hands it to WebVpnScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.webvpn.WebVpnScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object WebVpnDestination : NavDestination() {
    override val key: String = "webvpn"
    override val title: StringResText = res(R.string.navigation_label_webvpn)
    override val icon: Int = R.drawable.vpn_key

    @Composable
    override fun Content() {
        // The composition local must be supplied above this call, and the map must hold a
        // NetWorkViewModel, otherwise the cast fails with an exception.
        val navDependencies = localNavDependencies.current
        // Dependencies are keyed by class and an optional qualifier
        val viewModel = navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel
        WebVpnScreen(viewModel)
    }
}
