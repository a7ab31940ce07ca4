/*
 * Defines a stateless navigation destination for the fee screen, with a fixed key, label and icon.
 * Content pulls the registered NetWorkViewModel from the navigation dependencies and hands it to
 * FeeScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.one.pay.FeeScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object FeeDestination : NavDestination() {
    override val key: String = "fee"
    override val title: StringResText = res(R.string.navigation_label_fee)

    override val icon: Int = R.drawable.paid

    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val viewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // Because the view model comes from the shared map, any state it holds carries over
        // between this screen and others that read it.
        FeeScreen(viewModel)
    }

}
