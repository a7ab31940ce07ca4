/*
 * Registers the work screen as a singleton navigation entry with a fixed key, label and icon. When
 * shown, it fetches the network view model from the navigation dependencies and passes it on.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.work.WorkScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object WorkDestination : NavDestination() {
    override val key: String = "work"
    override val title = res(R.string.navigation_label_work)
    override val icon: Int = R.drawable.azm

    @Composable
    override fun Content() {
        // Looked up by class with a null qualifier; a missing or mistyped entry makes the cast
        // throw.
        WorkScreen(LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
