/*
 * Registers the web folder destination under a fixed key with a localized label and an explore
 * icon. When displayed, it renders WebNavigationScreen with no arguments.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.my.webLab.WebNavigationScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object WebFolderDestination:NavDestination(){
    override val key: String = "web_folder"
    override val title: StringResText = res(R.string.navigation_label_web_folder)
    override val icon: Int = R.drawable.explore

    @Composable
    override fun Content() {
        WebNavigationScreen()
    }

}
