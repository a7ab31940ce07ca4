/*
 * Describes the bus destination with a fixed key, a string-resource title and an icon; Content
 * looks up the shared network view model and passes it to BusScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.community.bus.BusScreen
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object BusDestination : NavDestination() {
    override val key = "bus"
    override val title = res(id = R.string.navigation_label_bus)
    override val icon: Int = R.drawable.directions_bus

    @Composable
    override fun Content() {
        // The cast fails unless a NetWorkViewModel is stored under the pair of its class and null.
        val networkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        BusScreen(networkViewModel)
    }
}
