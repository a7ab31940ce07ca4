/*
 * Renders the Network entry of the settings list as a TransplantListItem with the surface color.
 * Clicking it pushes SettingsNetworkDestination onto the held navigation controller. Its leading,
 * headline and trailing slots use predefined lambdas.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.SettingsNetworkDestination
import com.talvevo.navigation.controller.NavigationController

class SettingsNetworkItem(
    private val navTopController: NavigationController,
) {
    @Composable
    operator fun invoke() {
        val color = MaterialTheme.colorScheme.surface
        // The controller is the remember key, so the push lambda stays the same instance until
        // navTopController is replaced.
        val onClick = remember(navTopController) { { navTopController.push(SettingsNetworkDestination) } }
        val modifier = Modifier.clickable(onClick = onClick)
        TransplantListItem(
            leadingContent = settingsNetworkItemLambda1,
            headlineContent = settingsNetworkItemLambda2,
            trailingContent = settingsNetworkItemLambda3,
            containerColor = color,
            modifier = modifier
        )
    }
}
