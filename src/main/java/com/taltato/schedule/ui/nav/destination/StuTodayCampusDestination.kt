/*
 * Declares the destination under the key "stu", with a resource title and an icon. Content fetches
 * the shared NetWorkViewModel from the navigation dependencies and passes it to
 * StuTodayCampusScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.student.StuTodayCampusScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object StuTodayCampusDestination : NavDestination() {
    override val key: String = "stu"
    override val title: StringResText = res(R.string.navigation_label_stu)

    override val icon: Int = R.drawable.handshake

    @Composable
    override fun Content() {
        // The view model is provided through the navigation dependencies, keyed by class and a null qualifier
        val dependencies = LocalNavDependencies.current
        // If nothing is registered under that key, the lookup yields null and the cast to the
        // non-null NetWorkViewModel type throws during composition.
        StuTodayCampusScreen(dependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel)

    }
}
