/*
 * Declares two navigation destinations for study programmes, each a singleton with its own title,
 * icon and key. Both read the same NetWorkViewModel from the current navigation dependencies,
 * keyed by its class with no qualifier, and pass it to their screens. One goes to
 * ProgramConfirmationScreen and the other to ProgramSearchScreen with ifSaved set to false.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.program.ProgramConfirmationScreen
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.program.ProgramSearchScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object ProgramConfirmationDestination : NavDestination() {

    override val title: StringResText = res(R.string.navigation_label_program_confirmation)
    override val icon: Int = R.drawable.check_circle
    override val key: String = "program_confirmation"

    /**
     * The NetWorkViewModel lookup is cast without a null check, as in the search destination
     * below, so an absent entry makes composition throw.
     */
    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val vm: NetWorkViewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        ProgramConfirmationScreen(vm)
    }
}

/** The study programmes found by name; a programme's modules and courses (ProgramSearchScreen). */
object ProgramSearchDestination : NavDestination() {
    override val title: StringResText = res(R.string.navigation_label_program)
    override val icon: Int = R.drawable.book_2_fill
    override val key: String = "program_search"

    @Composable
    override fun Content() {
        val vm: NetWorkViewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // This destination always passes ifSaved as false, so the screen never opens with that
        // flag on from here.
        ProgramSearchScreen(vm, ifSaved = false)
    }
}
