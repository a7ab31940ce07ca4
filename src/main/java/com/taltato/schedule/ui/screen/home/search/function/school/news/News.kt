/*
 * Renders one clickable list row among the school search functions, labelled with
 * NewsDestination's own title and icon; tapping it pushes NewsDestination onto the navigation
 * controller read from localNavController.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.news

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.NewsDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.localNavController

@Composable
fun News() {
    val controller = localNavController.current
    // Wrapped in a lambda so that a tap, not composition, triggers the push.
    val onClick = {
        controller.push(NewsDestination)
    }
    // The label and icon both come from NewsDestination, so the row stays in step with that
    // destination.
    TransplantListItem(
        headlineContent = { ScrollText(NewsDestination.title.asString()) },
        leadingContent = { Icon(painterResource(NewsDestination.icon), null) },
        modifier = Modifier.clickable(onClick = onClick)
    )
}
