/*
 * Describes the office-hall navigation entry and renders OfficeHallScreen with the network view
 * model read from the ambient navigation dependencies, the same lookup NewsDestination uses.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.hall.OfficeHallScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object OfficeHallDestination : NavDestination() {
    override val key = "office_hall"
    override val title = res(R.string.navigation_label_office_hall)
    override val icon = com.taltato.schedule.R.drawable.person_play

    @Composable
    override fun Content() {
        val navDependencies = LocalNavDependencies.current
        // Looked up by the class paired with null; the cast throws if nothing is registered under
        // that key.
        val viewModel = navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel

        OfficeHallScreen(viewModel)
    }
}
