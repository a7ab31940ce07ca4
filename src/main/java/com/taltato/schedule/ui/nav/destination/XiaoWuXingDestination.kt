/*
 * Exposes a singleton navigation entry whose title is literal text, not a string resource. Its
 * content gets the network view model from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.xwx.XwxMainScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.text
import com.talvevo.navigation.util.LocalNavDependencies

object XiaoWuXingDestination : NavDestination() {
    override val key: String = "xwx_home"
    override val title = text("校务行")
    override val icon: Int = R.drawable.attach_file

    @Composable
    override fun Content() {
        // A null result from the lookup makes the cast throw instead of reaching the screen.
        XwxMainScreen(LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
