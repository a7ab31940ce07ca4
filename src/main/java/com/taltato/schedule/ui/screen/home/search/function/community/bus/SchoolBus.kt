/*
 * Renders the 校车 row with a bus icon. Tapping it pushes BusDestination through the controller from
 * localNavController, in the same way as the appointment row.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.bus

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.BusDestination
import com.talvevo.navigation.util.localNavController

/**
 * 校车时刻表
 */
@Composable
fun SchoolBus() {
    // The click handler runs outside composition, so it relies on this captured value rather than
    // reading the local itself.
    val nav = localNavController.current
    // The icon is passed a null content description, so screen readers announce only the 校车 text.
    TransplantListItem(
        headlineContent = { Text("校车") },
        leadingContent = { Icon(painterResource(R.drawable.bus_front), null) },
        modifier = Modifier.clickable { nav.push(BusDestination) });
}
