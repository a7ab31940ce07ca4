/*
 * Declares the bill-search destination, which shows SearchBillsUI with the NetWorkViewModel looked
 * up from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.card.function.SearchBillsUI
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.util.text
import com.talvevo.navigation.util.LocalNavDependencies

object SearchBillsDestination : NavDestination() {

    override val key: String = "search_bills"

    /**
     * A plain literal rather than a string resource, so this title is not picked up from the app's
     * localized strings.
     */
    override val title: PlainText = "账单搜索".text()

    override val icon: Int = R.drawable.search

    @Composable
    override fun Content() {
        val netVm = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        SearchBillsUI(netVm)
    }
}
