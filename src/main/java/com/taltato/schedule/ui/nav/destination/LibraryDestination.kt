/*
 * Registers the library screen under the key "library" with its label and icon. On display it
 * looks up the NetWorkViewModel in the dependency map and passes it to LibraryScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.community.library.LibraryScreen
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object LibraryDestination : NavDestination() {
    override val key: String = "library"
    override val title: StringResText = res(R.string.navigation_label_library)
    override val icon: Int = R.drawable.book_5

    @Composable
    override fun Content() {
        // It uses the same type-and-null-qualifier key as the other destinations, so they all get
        // the NetWorkViewModel stored under that entry.
        val vm: NetWorkViewModel =
            localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        LibraryScreen(viewmodel = vm)
    }
}
