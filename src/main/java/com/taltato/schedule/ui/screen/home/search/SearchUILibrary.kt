/*
 * Composable wrapper that renders LibraryItem from the community library package, passing no
 * arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.community.library.LibraryItem

@Composable
fun SearchUILibrary() {
    LibraryItem()
}
