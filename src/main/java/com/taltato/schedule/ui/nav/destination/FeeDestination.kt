/*
 * Binds the "fee" route to its title, icon and FeeScreen, passing in the shared network view
 * model.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.one.pay.FeeScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object FeeDestination : NavDestination() {
    override val key = "fee"
    override val title = R.string.navigation_label_fee.res()
    override val icon = R.drawable.paid

    @Composable
    override fun Content() {
        // Same lookup as the fail-rate destination: a class-to-null key, and the cast throws if
        // nothing is registered under it.
        val network = localNavDependencies.current.
        map[NetWorkViewModel::class to null] as NetWorkViewModel
        FeeScreen(network)
    }
}
