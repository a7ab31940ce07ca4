/*
 * Composes the about page inside SettingsPage. A card holds the version from AppVersion and the
 * project row, and a developer section follows it. The view model's studentId and
 * bizTypeIdResponse states are collected here and handed to DeveloperScreenContent, whose result
 * is then invoked as a composable.
 */
package com.taltato.schedule.ui.screen.fix.about

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.screen.home.cube.SettingsPage
import com.taltato.schedule.ui.screen.home.cube.sub.DeveloperScreenContent
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.launch

/** The about page of the settings tab: the app's version, the project's page, and the developer's view of the teaching system ids. */
@Composable
fun About(vm: NetWorkViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collected here and passed on as State objects rather than as their values.
    val studentId = vm.studentId.state.collectAsState()
    val bizTypeId = vm.bizTypeIdResponse.state.collectAsState()
    SettingsPage("关于") {
        CustomCard(color = MaterialTheme.colorScheme.surface) {
            TransplantListItem(
                headlineContent = { Text("版本") },
                trailingContent = { Text(AppVersion.versionName) }
            )
            PaddingHorizontalDivider()
            // Same launch as the project row in Fix: the block from
            // AboutDeveloperKtAbout4_1_2_2_1_1(context) runs in this page's scope.
            TransplantListItem(
                headlineContent = { Text("开源") },
                supportingContent = { Text("开源项目") },
                modifier = Modifier.clickable { scope.launch(block = AboutDeveloperKtAbout4_1_2_2_1_1(context)) }
            )
        }
        DividerTextExpandedWith("开发者") {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                // DeveloperScreenContent returns a composable, which the trailing () calls inside
                // the card.
                DeveloperScreenContent(studentId, bizTypeId)()
            }
        }
    }
}
