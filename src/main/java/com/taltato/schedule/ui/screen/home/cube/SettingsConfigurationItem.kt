/*
 * Renders the Configuration entry of the settings list as a TransplantListItem filled with the
 * surface color. A click navigates by pushing SettingsConfigurationDestination onto the held
 * navigation controller. The leading, headline and trailing content are predefined lambdas.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.SettingsConfigurationDestination
import com.talvevo.navigation.controller.NavigationController

class SettingsConfigurationItem(
    private val navTopController: NavigationController,
) {
    @Composable
    operator fun invoke() {
        val color = MaterialTheme.colorScheme.surface
        // Wrapping the push in remember keyed by the controller keeps one lambda instance across
        // recompositions and rebuilds it only for a new controller.
        val onClick = remember(navTopController) { { navTopController.push(SettingsConfigurationDestination) } }
        val modifier = Modifier.clickable(onClick = onClick)
        TransplantListItem(
            leadingContent = settingsConfigurationItemLambda1,
            headlineContent = settingsConfigurationItemLambda2,
            trailingContent = settingsConfigurationItemLambda3,
            containerColor = color,
            modifier = modifier
        )
    }
}
