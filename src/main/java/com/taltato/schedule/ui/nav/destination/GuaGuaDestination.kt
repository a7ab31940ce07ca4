/*
 * Binds the "guagua_home" route to its title, shower icon and ShowerGuaGua screen, which is given
 * the network view model.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.shower.ShowerGuaGua
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object GuaGuaDestination : NavDestination() {
    override val key = "guagua_home"
    override val title = R.string.navigation_label_guagua.res()
    override val icon = R.drawable.shower

    @Composable
    override fun Content() {
        // Read from the current navigation dependencies under a class-to-null key; the cast throws
        // if no NetWorkViewModel entry exists.
        val network = localNavDependencies.current.
        map[NetWorkViewModel::class to null] as NetWorkViewModel
        ShowerGuaGua(network)
    }
}
