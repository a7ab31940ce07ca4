/*
 * Adds the issue tracker entry to the functions list; tapping the item pushes TrackDestination
 * onto the navigation stack.
 */
package com.taltato.schedule.ui.screen.home.search.function.other

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.TrackDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

/** 追踪: the card of the functions list; a tap opens the program's issues. */
@Composable
fun Track() {
    val navController = LocalNavController.current
    // The headline uses the same string resource that TrackScreen shows as its top bar title.
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_track)) },
        leadingContent = { Icon(painterResource(R.drawable.target), null) },
        modifier = Modifier.clickable { navController.push(TrackDestination) }
    )
}
