/*
 * Binds the "functions_sort" route to its title, edit icon and SearchEditScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.SearchEditScreen
import com.talvevo.common.ui.util.res

object FunctionsSortDestination : NavDestination() {
    override val key = "functions_sort"
    override val title = R.string.navigation_label_functions_sort.res()
    override val icon = R.drawable.edit

    @Composable
    override fun Content() {
        // Unlike the network-backed destinations, this screen takes no arguments, so it needs no
        // dependency lookup.
        SearchEditScreen()
    }
}
