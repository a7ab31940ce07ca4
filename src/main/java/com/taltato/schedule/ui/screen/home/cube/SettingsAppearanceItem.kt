/*
 * Renders the Appearance entry of the settings list as a surface-colored TransplantListItem. A
 * click pushes SettingsAppearanceDestination through the supplied navigation controller. The three
 * content slots are filled by fixed lambdas.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.SettingsAppearanceDestination
import com.talvevo.navigation.controller.NavigationController

class SettingsAppearanceItem(
    private val navTopController: NavigationController,
) {
    @Composable
    operator fun invoke() {
        val color = MaterialTheme.colorScheme.surface
        // Remembered per controller, so the clickable modifier receives a stable lambda and a new
        // one is created only when navTopController changes.
        val onClick = remember(navTopController) { { navTopController.push(SettingsAppearanceDestination) } }
        val modifier = Modifier.clickable(onClick = onClick)
        TransplantListItem(
            leadingContent = settingsAppearanceItemLambda1,
            headlineContent = settingsAppearanceItemLambda2,
            trailingContent = settingsAppearanceItemLambda3,
            containerColor = color,
            modifier = modifier
        )
    }
}
