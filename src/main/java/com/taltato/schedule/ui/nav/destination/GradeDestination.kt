/*
 * Registers the grade page as a navigation destination; its content needs the network view model
 * from the navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.grade.GradeScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

/** 成绩 目标页面 */
object GradeDestination : NavDestination() {
    /** Read by the card's title as well, so both show the same name. */
    val TITLE: StringResText = res(R.string.navigation_label_grade)

    override val key: String = "grade"
    /**
     * Uses TITLE, so the destination and anything else reading TITLE share one string resource.
     */
    override val title: StringResText = TITLE
    override val icon: Int = R.drawable.article

    @Composable
    override fun Content() {
        // Looks up the dependency map by the pair of class and null; the cast throws if nothing is
        // registered under that pair or the entry has another type.
        val vm = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        GradeScreen(vm)
    }
}
