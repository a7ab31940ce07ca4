/*
 * Registers a navigation destination with key "stu". Its content takes the shared NetWorkViewModel
 * from the composition-local dependency map and passes it to StuTodayCampusScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.student.StuTodayCampusScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object StuTodayCampusDestination : NavDestination() {
    override val key: String = "stu"
    override val title: StringResText = R.string.navigation_label_stu.res()
    override val icon: Int = R.drawable.handshake

    @Composable
    override fun Content() {
        // The lookup needs a provider for localNavDependencies above this composable. If the map
        // has no entry for this key pair, the value is null and the cast throws a
        // NullPointerException.
        val di = localNavDependencies.current
        // Dependencies are keyed by (class, qualifier); no qualifier here
        StuTodayCampusScreen(di.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
