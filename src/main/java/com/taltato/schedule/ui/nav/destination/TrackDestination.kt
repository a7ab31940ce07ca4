/*
 * Track destination as a singleton with a constant key, a resource title and an icon, plus a
 * Content that gets the network view model from the navigation dependencies and renders the track
 * screen with it.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.other.TrackScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object TrackDestination : NavDestination() {
    override val key: String = "track"
    override val title: StringResText = res(R.string.navigation_label_track)
    override val icon: Int = R.drawable.target

    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val netWorkModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // The view model is looked up, not created here, so the screen uses whatever instance the
        // dependency map holds.
        TrackScreen(netWorkModel)
    }
}
