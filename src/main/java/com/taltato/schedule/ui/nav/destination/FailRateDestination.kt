/*
 * Maps the "fail_rate" route to its title, icon and FailRateScreen, which receives the network
 * view model taken from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.community.failRate.FailRateScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object FailRateDestination : NavDestination() {
    override val key = "fail_rate"
    override val title = R.string.navigation_label_fail_rate.res()
    override val icon = R.drawable.radio_button_partial

    @Composable
    override fun Content() {
        // The map key is the view-model class paired with null; a missing entry makes the non-null
        // cast throw during composition instead of rendering the screen.
        val network = localNavDependencies.current.
        map[NetWorkViewModel::class to null] as NetWorkViewModel
        FailRateScreen(network)
    }
}
