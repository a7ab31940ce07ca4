/*
 * Shows the today-campus entry as a list card whose title and icon come from its destination
 * object, and pushes that destination on tap.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.student

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.StuTodayCampusDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

/** The 今日校园 card: opens StuTodayCampusDestination, under its title and icon. */
@Composable
fun ToadyCampus() {
    val controller = LocalNavController.current
    // Title and icon are taken from StuTodayCampusDestination, so the card follows whatever that
    // destination declares.
    TransplantListItem(
        headlineContent = { ScrollText(StuTodayCampusDestination.title.asString()) },
        leadingContent = { Icon(painterResource(StuTodayCampusDestination.icon), null) },
        modifier = Modifier.clickable { controller.push(StuTodayCampusDestination) }
    )
}
