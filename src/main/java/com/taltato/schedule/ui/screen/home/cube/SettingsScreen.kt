package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.screen.home.cube.screen.SettingsCardsSection
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.navigation.util.localNavController

/** The settings tab (选项): the rows that are always shown, then the focus and widget card. */
@Composable
fun SettingsScreen(vm: NetWorkViewModel, update: State<GiteeReleaseResponse>) {
    val navTopController = localNavController.current
    val scope = rememberCoroutineScope()
    val enableShowOverdueFocus = DataStoreManager.enableShowOverdueFocus.collectAsState(true)
    LazyColumn {
        item { HomeSettingAlwaysDisplayItem(update)(this) }
        item {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                SettingsCardsSection(scope, enableShowOverdueFocus, navTopController)()
            }
        }
    }
}
