/*
 * Registers the borrowed-books screen under the key "library_borrowed" and reuses the book_5 icon
 * of LibraryDestination. On display it takes the NetWorkViewModel from the dependency map and
 * passes it to LibraryBorrowedScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.community.library.screen.LibraryBorrowedScreen
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object LibraryBorrowedDestination : NavDestination() {
    override val key: String = "library_borrowed"
    override val title: UiText = res(R.string.navigation_label_library_borrowed)
    override val icon: Int = R.drawable.book_5

    @Composable
    override fun Content() {
        // Reads the same class-with-null-qualifier entry as the other destinations, and the cast
        // throws if that entry is absent.
        val viewmodel: NetWorkViewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        LibraryBorrowedScreen(viewmodel)
    }
}
