/*
 * A settings destination whose content searches the settings tab's pages by label. A text field
 * keeps the keyword in remembered state. On each recomposition the fixed label-to-destination list
 * is filtered by that keyword and shown as rows. Tapping a row pushes the row's destination onto
 * the nav controller taken from the composition local.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.util.text
import com.talvevo.navigation.util.localNavController

/** A search over the settings tab's rows; a result opens the row's page. */
object SettingsSearchDestination : NavDestination() {
    override val key = "settings_search"
    override val title: UiText = text("搜索设置")
    override val icon = R.drawable.search

    // The rows of the settings tab that open a page, by their label there
    val items = listOf(
        "外观" to SettingsAppearanceDestination,
        "配置" to SettingsConfigurationDestination,
        "专注卡设置" to SettingsFocusCardDestination,
        "桌面小部件" to SettingsCalendarDestination,
        "关于" to SettingsAboutDeveloperDestination,
        "ApiKey" to SettingsApiKeyDestination,
    )

    @Composable
    override fun Content() {
        val navController = localNavController.current
        // Remembered, so the keyword survives recomposition but starts empty each time the content
        // enters composition.
        var keyword by remember { mutableStateOf("") }
        LazyColumn {
            item {
                OutlinedTextField(
                    value = keyword,
                    onValueChange = { keyword = it },
                    label = { Text("搜索设置") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(APP_HORIZONTAL_DP)
                )
            }
            // A blank keyword such as "" or "  " lists every row. Otherwise the keyword is trimmed
            // and matched as a substring, so "api" or " Api " finds "ApiKey" and "外" finds "外观".
            // Case is ignored only for letters that have case.
            items(items.filter { (label, _) -> keyword.isBlank() || label.contains(keyword.trim(), ignoreCase = true) }) { (label, destination) ->
                ListItem(
                    headlineContent = { Text(label) },
                    modifier = Modifier.clickable { navController.push(destination) }
                )
            }
        }
    }
}
