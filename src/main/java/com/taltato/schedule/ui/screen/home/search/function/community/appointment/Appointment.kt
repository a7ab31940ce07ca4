/*
 * Renders a list row titled 预约 with a coffee icon. Tapping it pushes
 * CommunityAppointmentDestination onto the navigation controller that is read from
 * localNavController.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.appointment

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.CommunityAppointmentDestination
import com.talvevo.navigation.util.localNavController

@Composable
fun Appointment() {
    // The controller is read here and captured by the click lambda, because CompositionLocal
    // values can only be read inside a composable.
    val nav = localNavController.current

    TransplantListItem(
        headlineContent = { Text("预约") },
        leadingContent = { Icon(painterResource(R.drawable.coffee), null) },
        modifier = Modifier.clickable {
            nav.push(CommunityAppointmentDestination)
        }
    )
}
