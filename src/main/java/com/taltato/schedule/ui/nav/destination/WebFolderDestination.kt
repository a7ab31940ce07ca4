/*
 * Navigation destination for the web navigation screen, identified by the constant key web_folder.
 * Content calls WebNavigationScreen with no parameters, so unlike the transfer destinations it
 * reads no view model from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.my.webLab.WebNavigationScreen
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object WebFolderDestination : NavDestination(){
    override val key: String = "web_folder"
    override val title: StringResText = res(R.string.navigation_label_web_folder)
    override val icon: Int = R.drawable.explore
    @Composable
    override fun Content() {
        WebNavigationScreen(
        )
    }
}
