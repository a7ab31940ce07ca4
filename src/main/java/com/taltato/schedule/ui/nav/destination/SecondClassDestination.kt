/*
 * Declares the second-class destination: a key, resource title and icon describe it, and Content
 * passes the NetWorkViewModel from the navigation dependencies to SecondClassScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.SecondClassScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object SecondClassDestination : NavDestination() {

    override val key: String = "second_class"

    override val title: StringResText = res(R.string.navigation_label_second_class)

    override val icon: Int = R.drawable.kid_star

    @Composable
    override fun Content() {
        // The lookup key pairs the view-model class with null; an absent entry or a value of
        // another type makes the cast throw rather than yield null.
        val netVm = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        SecondClassScreen(netVm)
    }
}
