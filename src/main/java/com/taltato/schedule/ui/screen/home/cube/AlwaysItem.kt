/*
 * Draws the settings tab's card of fixed rows: appearance, configuration and about, built by the
 * Settings*Item factories, then an ApiKey row built inline, with dividers in between. Every row
 * navigates on the controller taken from localNavController, pushing its page when tapped.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.nav.destination.SettingsApiKeyDestination
import com.talvevo.navigation.util.localNavController

/** The rows the settings list always shows, each opening its page. */
@Composable
fun AlwaysItem(update: GiteeReleaseResponse) {
    // Passed to each row factory so the rows push their pages on the same stack.
    val navTopController = localNavController.current
    CustomCard(color = MaterialTheme.colorScheme.surface) {
        // Each factory is called with the controller, and the composable it yields is invoked here
        // in card order.
        SettingsAppearanceItem(navTopController)()
        PaddingHorizontalDivider()
        SettingsConfigurationItem(navTopController)()
        PaddingHorizontalDivider()
        SettingsAboutItem(navTopController)()
        PaddingHorizontalDivider()
        // The ApiKey row opens SettingsApiKeyDestination.
        TransplantListItem(
            leadingContent = { Icon(painterResource(R.drawable.vpn_key), null) },
            headlineContent = { Text("ApiKey") },
            modifier = Modifier.clickable { navTopController.push(SettingsApiKeyDestination) }
        )
    }
}
