/*
 * Registers the washing screen as a navigation destination under the key "washing", with a label
 * string resource and an icon. When shown, it takes the NetWorkViewModel from the navigation
 * dependency map and hands it to HaiLeWashingScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.huiXin.washing.HaiLeWashingScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object HaiLeWashingDestination : NavDestination() {
    override val key: String = "washing"
    override val title: StringResText = res(com.taltato.schedule.R.string.navigation_label_washing)
    override val icon: Int = com.taltato.schedule.R.drawable.local_laundry_service

    @Composable
    override fun Content() {
        // The map is keyed by a class paired with an optional qualifier, here null. The cast
        // throws if no NetWorkViewModel entry is registered.
        val viewmodel: NetWorkViewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        HaiLeWashingScreen(viewmodel)
    }
}
