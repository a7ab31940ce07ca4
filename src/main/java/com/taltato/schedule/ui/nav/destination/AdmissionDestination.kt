/*
 * Fixed navigation entry for the admission screen; Content looks up the NetWorkViewModel
 * registered under its class with a null qualifier and hands it to AdmissionScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.admission.AdmissionScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object AdmissionDestination : NavDestination() {
    override val key = "admission"
    override val title = res(R.string.navigation_label_admission)
    override val icon = R.drawable.publics

    @Composable
    override fun Content() {
        // The cast throws when nothing is registered under this key.
        val viewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        AdmissionScreen(viewModel)
    }
}
