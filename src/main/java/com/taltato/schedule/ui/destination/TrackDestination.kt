/*
 * Registers the track screen as a navigation destination with a fixed key, a localized label and
 * an icon. When shown, it draws TrackScreen with no arguments.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.other.TrackScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object TrackDestination:NavDestination(){
    override val key: String = "track"
    override val title: StringResText = res(R.string.navigation_label_track)
    override val icon: Int = R.drawable.target

    @Composable
    override fun Content() {
        TrackScreen()
    }
}
