/*
 * Navigation destination for the version information screen, with a constant key, a
 * string-resource title and an info icon. Content renders VersionInfoScreen without reading
 * anything from the navigation dependency map.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.welcome.VersionInfoScreen
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object VersionInfoDestination : NavDestination(){
    override val key: String = "version_info"
    override val title: StringResText = res(R.string.navigation_label_version_info)
    override val icon: Int = R.drawable.info
    @Composable
    override fun Content() {
        VersionInfoScreen(
        )
    }
}
