package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.screen.home.cube.SettingsPage

/** Appearance settings: the bottom bar (new bar, labels, its safe distance). */
@Composable
fun AppearanceSettingsScreen() {
    val scope = rememberCoroutineScope()
    val enableNewBottomBar = DataStoreManager.enableNewBottomBar.collectAsState(false)
    val showBottomBarLabel = DataStoreManager.showBottomBarLabel.collectAsState(true)
    SettingsPage("外观") {
        DividerTextExpandedWith("底栏") {
            SharedAppearanceSettingsScreenCardContent(MaterialTheme.colorScheme.surface, scope, enableNewBottomBar, showBottomBarLabel)
        }
    }
}
