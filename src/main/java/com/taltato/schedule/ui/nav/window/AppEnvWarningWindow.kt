/*
 * A floating window that reports two conditions of the app's environment. It asks AppVersion
 * whether the build is a normal one and collects the data-store switch from DataStoreManager. It
 * shows one line for each condition that fails, then a button that pops the window off the
 * floating controller.
 */
package com.taltato.schedule.ui.nav.window

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.nav.window.base.FloatingWindow
import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.util.text
import com.talvevo.floating.util.localFloatingController

/** Tells what the settings tab checks of the app's environment: a debuggable build, and whether the data store is on. */
object AppEnvWarningWindow : FloatingWindow() {
    override val key = "app_env_warning"
    override val title: PlainText = text("注意")

    @Composable
    override fun BoxScope.Content() {
        val controller = localFloatingController.current
        // Starts at true, so the data-store line stays hidden until the flow actually emits false.
        val enableDataStore by DataStoreManager.enableDataStore.collectAsState(true)
        // Centres the card in the full window, with the app's horizontal padding on every side.
        Box(Modifier.fillMaxSize().padding(APP_HORIZONTAL_DP), contentAlignment = Alignment.Center) {
            Surface(color = MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(APP_HORIZONTAL_DP), verticalArrangement = Arrangement.spacedBy(APP_HORIZONTAL_DP)) {
                    Text(title.asString(), style = MaterialTheme.typography.titleMedium)
                    // When both checks pass, only the title and the close button are shown.
                    if (!AppVersion.isNormalEnv()) Text("当前为可调试构建，并非正式环境")
                    if (!enableDataStore) Text("数据存储已关闭，设置不会保存")
                    // Closes the window by popping it from the floating controller taken from the
                    // composition local.
                    TextButton(onClick = { controller.pop() }) { Text("关闭") }
                }
            }
        }
    }
}
