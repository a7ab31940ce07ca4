/*
 * Defines a stateless navigation destination, keyed "functions_sort" with an edit icon, whose
 * Content shows SearchEditScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.SearchEditScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object FunctionsSortDestination : NavDestination() {

    override val key: String = "functions_sort"
    override val title: StringResText = res(R.string.navigation_label_functions_sort)

    override val icon: Int = R.drawable.edit

    @Composable
    override fun Content() {
        // Unlike the network destinations, this screen takes no arguments, so nothing must be
        // registered in the navigation dependencies first.
        SearchEditScreen()
    }

}
