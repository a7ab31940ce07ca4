/*
 * Registers the dormitory score screen as a fixed destination with a constant key, a
 * string-resource title and a bed icon; when shown, it takes the network view model from the
 * navigation dependency map and passes it to that screen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.dormitoryScore.DormitoryScoreScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

internal object DormitoryDestination : NavDestination() {

    override val key = "dormitory"

    override val title = res(R.string.navigation_label_dormitory)

    override val icon = R.drawable.bed
    
    @Composable
    override fun Content() {
        // View model registered in the navigation dependencies without a qualifier
        val viewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        DormitoryScoreScreen(viewModel)
    }

}
