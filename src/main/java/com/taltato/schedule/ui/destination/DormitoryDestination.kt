/*
 * Exposes the dormitory score screen as a navigation destination with fixed key, title and icon,
 * rendered with the shared NetWorkViewModel.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.dormitoryScore.DormitoryScoreScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object DormitoryDestination : NavDestination() {
    override val key: String = "dormitory"
    override val title: StringResText = res(R.string.navigation_label_dormitory)
    override val icon: Int = R.drawable.bed

    @Composable
    override fun Content() {
        // The view model entry is keyed by its class paired with null, and the cast needs that
        // entry to be present.
        DormitoryScoreScreen(localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
