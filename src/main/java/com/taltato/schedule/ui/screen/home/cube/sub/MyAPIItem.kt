package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.taltato.schedule.ui.screen.fix.settingsInfo

/** The developer API's "SettingsInfo": its title and text, and its version at the end. */
@Composable
fun MyAPIItem() {
    val (title, text, version) = remember { settingsInfo() } ?: listOf("开发者接口", "正在获取", "")
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(text) },
        trailingContent = { Text(version) }
    )
}
