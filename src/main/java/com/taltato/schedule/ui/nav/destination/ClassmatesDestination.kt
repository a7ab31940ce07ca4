/*
 * Defines the classmates navigation destination with its key, title and icon, and renders
 * ClassmatesScreen using the NetWorkViewModel taken from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.ClassmatesScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

/**同学 目标页面*/
object ClassmatesDestination : NavDestination() {
    override val key: String = "classmates"

    override val title: StringResText = res(R.string.navigation_label_classmates)

    override val icon: Int = R.drawable.sensor_door

    @Composable
    override fun Content() {
        val d = localNavDependencies.current
        // The dependency map is looked up with the pair of class and null; the unchecked cast
        // throws at runtime if no NetWorkViewModel is stored under that pair.
        ClassmatesScreen(d.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
