/*
 * Registers the transfer-major screen as a navigation destination with a fixed key, title and
 * icon. Content takes the shared NetWorkViewModel from the navigation dependency map and passes it
 * to TransferScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.TransferScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object TransferMajorDestination : NavDestination(){
    /**
     * A constant key, so nothing about a particular visit is encoded in it, unlike the detail
     * destination.
     */
    override val key: String = "transfer_major"
    override val title: StringResText = res(R.string.navigation_label_transfer_major)
    override val icon: Int = R.drawable.compare_arrows
    @Composable
    override fun Content() {
        // Dependencies are keyed by (type, qualifier); no qualifier here
        val netWorkViewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // Reaching this call means the cast above succeeded. A missing map entry throws at that
        // cast, because null cannot be cast to the non-null type.
        TransferScreen(netWorkViewModel)
    }
}
