package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.screen.home.cube.SettingsPage

/** Configuration: predictive back and the web views' forced dark mode. */
@Composable
fun ConfigurationSettingsScreen() {
    val scope = rememberCoroutineScope()
    val enablePredictive = DataStoreManager.enablePredict.collectAsState(true)
    val webViewDark = DataStoreManager.enableForceWebViewDark.collectAsState(true)
    SettingsPage("配置") {
        DividerTextExpandedWith("系统") {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                ConfigurationPredictiveItem(scope, enablePredictive)
                PaddingHorizontalDivider()
                TransplantListItem(
                    headlineContent = { Text("网页强制深色") },
                    supportingContent = { Text("深色模式下网页也以深色显示") },
                    trailingContent = { WebViewDarkSwitch(scope, webViewDark)() }
                )
            }
        }
    }
}
