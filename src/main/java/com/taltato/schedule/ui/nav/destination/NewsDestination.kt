/*
 * Describes the news navigation entry and renders NewsScreen with the shared network view model
 * taken from the ambient navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.news.home.NewsScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object NewsDestination : NavDestination() {
    override val key = "news"
    override val title = res(R.string.navigation_label_news)
    override val icon = com.taltato.schedule.R.drawable.stream

    @Composable
    override fun Content() {
        val navDependencies = LocalNavDependencies.current
        // The map key is the class paired with null; without a registered NetWorkViewModel the
        // cast throws.
        val viewModel = navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel

        NewsScreen(viewModel)
    }
}
