/*
 * Renders the About entry of the settings list as a TransplantListItem on the theme's surface
 * color. Tapping it pushes the developer-about destination onto the given navigation controller.
 * The leading, headline and trailing slots come from predefined lambdas.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.SettingsAboutDeveloperDestination
import com.talvevo.navigation.controller.NavigationController

class SettingsAboutItem(
    private val navTopController: NavigationController,
) {
    @Composable
    operator fun invoke() {
        val color = MaterialTheme.colorScheme.surface
        // Keyed on the controller, so the same click lambda is reused across recompositions until
        // a different controller arrives.
        val onClick = remember(navTopController) { { navTopController.push(SettingsAboutDeveloperDestination) } }
        val modifier = Modifier.clickable(onClick = onClick)
        TransplantListItem(
            leadingContent = settingsAboutItemLambda1,
            headlineContent = settingsAboutItemLambda2,
            trailingContent = settingsAboutItemLambda3,
            containerColor = color,
            modifier = modifier
        )
    }
}
