/*
 * Registers the school card page as a navigation destination; its content reads the network view
 * model from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.card.function.main.SchoolCardScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object SchoolCardDestination : NavDestination() {
    override val key = "school_card"
    /**
     * The title comes from a string resource through the res extension.
     */
    override val title = R.string.navigation_label_card.res()
    override val icon = R.drawable.credit_card

    @Composable
    override fun Content() {
        // The same class-and-null lookup as the grade page; the cast throws if the entry is
        // missing.
        val network = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        SchoolCardScreen(network)
    }
}
