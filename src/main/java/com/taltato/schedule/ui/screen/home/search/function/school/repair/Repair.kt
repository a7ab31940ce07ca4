/*
 * Renders one clickable list row for repair, with its label from the navigation_label_repair
 * string resource and the build drawable as its icon. Unlike a row that navigates to a screen,
 * tapping this one pushes RepairWindow onto the floating controller read from
 * localFloatingController.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.repair

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.window.RepairWindow
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.floating.util.localFloatingController

@Composable
fun Repair() {
    // The controller comes from the floating composition local, not the navigation one.
    val controller = localFloatingController.current
    // The push runs only when the clickable modifier reports a tap, never during composition.
    val onClick = {
        controller.push(RepairWindow)
    }
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_repair)) },
        leadingContent = { Icon(painterResource(R.drawable.build), "") },
        modifier = Modifier.clickable(onClick = onClick)
    )
}
