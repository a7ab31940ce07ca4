/*
 * Registers the washing screen as a navigation destination. On composition it takes the shared
 * NetWorkViewModel from the navigation dependencies and hands it to HaiLeWashingScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.huiXin.washing.HaiLeWashingScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object HaiLeWashingDestination : NavDestination() {
    override val key: String = "washing"
    override val title: StringResText = res(R.string.navigation_label_washing)
    override val icon: Int = R.drawable.local_laundry_service

    @Composable
    override fun Content() {
        // The map is keyed by a class paired with null. The non-null cast throws during
        // composition if no NetWorkViewModel was registered under that key.
        val networkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel

        HaiLeWashingScreen(networkViewModel)
    }
}
