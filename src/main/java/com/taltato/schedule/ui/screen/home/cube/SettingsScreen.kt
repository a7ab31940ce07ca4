/*
 * The settings tab. On first composition it calls refreshGiteeUpdates(vm). When
 * vm.giteeUpdatesResp reaches Success, the release is copied into the caller's update state, which
 * decides whether the update card shows. A LazyColumn then holds three items: the update item, the
 * always-shown rows, and a card with SettingsCardsSection. The caller owns update, so a release
 * found here outlives this screen.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.screen.home.refreshGiteeUpdates
import com.talvevo.common.logic.state.NetworkUiState
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.screen.home.cube.screen.SettingsCardsSection
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.navigation.util.localNavController

/** The settings tab (选项): a newer release (checked when the tab opens), the rows that are always shown, then the focus and widget card. */
@Composable
fun SettingsScreen(vm: NetWorkViewModel, update: MutableState<GiteeReleaseResponse>) {
    val navTopController = localNavController.current
    val scope = rememberCoroutineScope()
    // Read as true until DataStore emits its stored value.
    val enableShowOverdueFocus = DataStoreManager.enableShowOverdueFocus.collectAsState(true)
    // Created here and handed only to the update item.
    val hasCleaned = remember { mutableStateOf(false) }
    val release by vm.giteeUpdatesResp.state.collectAsState()
    LaunchedEffect(Unit) { refreshGiteeUpdates(vm) }
    // Only Success copies the release; Loading and Error leave the last known release in place.
    LaunchedEffect(release) { (release as? NetworkUiState.Success)?.let { update.value = it.data } }
    val currentVersion = AppVersion.versionName
    // Any name differing from the running version counts, not only a higher one. A release without
    // a name never shows.
    val showUpdate = update.value.name.isNotEmpty() && update.value.name != currentVersion
    LazyColumn {
        // Each item factory is invoked with the LazyItemScope it runs in.
        item { HomeSettingUpdateItem(showUpdate, vm, update, currentVersion, hasCleaned)(this) }
        item { HomeSettingAlwaysDisplayItem(update)(this) }
        item {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                // The section gets this screen's scope for its writes and the controller for its
                // navigation.
                SettingsCardsSection(scope, enableShowOverdueFocus, navTopController)()
            }
        }
    }
}
