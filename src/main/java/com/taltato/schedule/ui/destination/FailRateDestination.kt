/*
 * Defines one stateless navigation destination for the fail rate screen, with a fixed key, label
 * and icon. Its Content looks up the NetWorkViewModel registered in the navigation dependencies
 * and passes it to FailRateScreen. That view model must be registered before this destination is
 * shown.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.community.failRate.FailRateScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object FailRateDestination : NavDestination() {

    override val key: String = "fail_rate"
    override val title: StringResText = res(R.string.navigation_label_fail_rate)

    override val icon: Int = R.drawable.radio_button_partial

    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val viewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // The screen gets the instance stored in the shared dependency map, the same one
        // FeeDestination looks up under the same key, rather than a new one.
        FailRateScreen(viewModel)
    }


}
