/*
 * Builds the configuration page: each setting is collected from DataStoreManager as Compose state
 * and shown in one of two cards, under the system and grades headings. When the user changes a
 * setting, the new value is written back by a coroutine launched from the screen's scope. The rows
 * themselves only read state. The writes happen in helpers that receive the scope and the State:
 * saveLanguageSetting, toggleIgnoreUnjoinedGradeItems and the switch composables.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.enumeration.Language
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.screen.home.cube.SettingsPage
import com.talvevo.common.ui.component.status.CustomSingleChoiceRow
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import kotlinx.coroutines.launch

/** Configuration: predictive back, language, the splash screen, web views' dark mode, camera recording, grades. */
@Composable
fun ConfigurationSettingsScreen() {
    val scope = rememberCoroutineScope()
    // The value given to collectAsState is what the row shows until the flow first emits, so
    // predictive back is drawn as on at first. The flows below follow the same pattern, each with
    // its own starting value.
    val enablePredictive = DataStoreManager.enablePredict.collectAsState(true)
    val webViewDark = DataStoreManager.enableForceWebViewDark.collectAsState(true)
    // The language is stored as its code, so the starting value is AUTO's code rather than the
    // enum entry.
    val language = DataStoreManager.language.collectAsState(Language.AUTO.code)
    val navSplash = DataStoreManager.enableNavSplashScreen.collectAsState(false)
    val cameraRecord = DataStoreManager.enableCameraDynamicRecord.collectAsState(false)
    val ignoreUnjoined = DataStoreManager.enableIgnoreUnjoinedGradeItems.collectAsState(false)
    SettingsPage("配置") {
        DividerTextExpandedWith("系统") {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                ConfigurationPredictiveItem(scope, enablePredictive)
                PaddingHorizontalDivider()
                TransplantListItem(headlineContent = { Text("语言") })
                // The row gets every Language entry and the stored code as the current choice. The
                // picked entry is saved on the screen's scope, which is cancelled if the screen
                // leaves composition.
                CustomSingleChoiceRow(Language.entries, language.value, Modifier.padding(bottom = APP_HORIZONTAL_DP)) {
                    scope.launch { saveLanguageSetting(it) }
                }
                PaddingHorizontalDivider()
                // NavSplashSwitch gets the scope and the State itself, so it both reads and writes
                // the setting.
                TransplantListItem(
                    headlineContent = { Text("启动页同步") },
                    supportingContent = { Text("同步导航栏和启动页的样式") },
                    trailingContent = { NavSplashSwitch(scope, navSplash) }
                )
                PaddingHorizontalDivider()
                TransplantListItem(
                    headlineContent = { Text("网页强制深色") },
                    supportingContent = { Text("深色模式下网页也以深色显示") },
                    trailingContent = { WebViewDarkSwitch(scope, webViewDark)() }
                )
                PaddingHorizontalDivider()
                // This row has no supporting text, only the headline and the switch.
                TransplantListItem(
                    headlineContent = { Text("相机动态录制") },
                    trailingContent = { CameraDynamicRecordSwitch(scope, cameraRecord)() }
                )
            }
        }
        DividerTextExpandedWith("成绩") {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                // The switch and the whole row launch the same toggle, so a tap anywhere on the
                // item flips the setting. The toggle gets the State, not its current value.
                TransplantListItem(
                    headlineContent = { Text("忽略未参加的成绩项") },
                    trailingContent = { Switch(ignoreUnjoined.value, { scope.launch { toggleIgnoreUnjoinedGradeItems(ignoreUnjoined) } }) },
                    modifier = Modifier.clickable { scope.launch { toggleIgnoreUnjoinedGradeItems(ignoreUnjoined) } }
                )
            }
        }
    }
}
