package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.talvevo.navigation.util.localNavController

/** The rows the settings list always shows, each opening its page. */
@Composable
fun AlwaysItem(update: GiteeReleaseResponse) {
    val navTopController = localNavController.current
    CustomCard(color = MaterialTheme.colorScheme.surface) {
        SettingsAppearanceItem(navTopController)()
        PaddingHorizontalDivider()
        SettingsConfigurationItem(navTopController)()
        PaddingHorizontalDivider()
        SettingsAboutItem(navTopController)()
    }
}
