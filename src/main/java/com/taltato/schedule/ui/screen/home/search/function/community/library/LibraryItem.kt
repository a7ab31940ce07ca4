/*
 * A single list row that pushes the library destination onto the navigation stack from the
 * composition local when tapped.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.library

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.LibraryDestination
import com.talvevo.navigation.util.localNavController

/** The library card of the 查询中心 tab: a tap opens [LibraryDestination]. */
@Composable
fun LibraryItem() {
    // Read during composition, because the composition local cannot be read inside the click
    // lambda.
    val nav = localNavController.current
    TransplantListItem(
        headlineContent = { Text("图书馆") },
        leadingContent = { Icon(painterResource(R.drawable.book_5), null) },
        modifier = Modifier.clickable { nav.push(LibraryDestination) }
    )
}
