/*
 * Defines the transfer major destination. At composition time it looks up the shared
 * NetWorkViewModel from the navigation dependencies and passes it to TransferScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.TransferScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object TransferMajorDestination : NavDestination() {
    override val key: String = "transfer_major"
    override val title: StringResText = res(R.string.navigation_label_transfer_major)
    override val icon: Int = R.drawable.compare_arrows
    @Composable
    override fun Content() {
        // The map is keyed by the class paired with null, so the view model must be registered
        // under exactly that pair, or the cast fails when the screen is composed.
        val netWorkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        TransferScreen(netWorkViewModel = netWorkViewModel)
    }

}
