/*
 * Term report destination as a singleton with a fixed key, a resource title and an icon; its
 * Content takes the unqualified network view model from the navigation dependencies and shows the
 * term report screen with it.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.report.TermReportScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object TermReportDestination : NavDestination() {
    override val key: String = "term_report"
    override val title: StringResText = res(R.string.navigation_label_term_report)
    override val icon: Int = R.drawable.kid_star

    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val netWorkModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // The view model must be registered before this is composed, because the cast throws when
        // the lookup finds nothing.
        TermReportScreen(netWorkModel)
    }
}
