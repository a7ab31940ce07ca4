/*
 * Shows the release held in updateDelegate as a card: its name over the running version, its body
 * text, and one download row per matching APK asset. An asset matches when its name ends in ".apk"
 * and contains "arm64" exactly when isArm64 is true. Tapping a row hands the asset's
 * browser_download_url to the system as an ACTION_VIEW intent, and the app does no downloading
 * itself.
 */
package com.taltato.schedule.ui.screen.home.cube

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/**
 * The newer release found by the update check: its version beside the current one, its notes, and
 * the file that fits this device (the arm64 split, or the others), opened for download.
 */
@Composable
fun HomeSettingUpdateContent(
    vm: NetWorkViewModel,
    isArm64: Boolean,
    updateDelegate: State<GiteeReleaseResponse>,
    currentVersion: String,
    hasCleanedDelegate: MutableState<Boolean>
) {
    val context = LocalContext.current
    // Read during composition, so a new value in the state redraws the card.
    val update = updateDelegate.value
    // With isArm64 true, only APK names containing "arm64" stay; with false, every other APK does.
    // When nothing matches, only the header row is shown.
    val files = update.assets.filter { it.name.endsWith(".apk") && it.name.contains("arm64") == isArm64 }
    CustomCard(color = MaterialTheme.colorScheme.surface) {
        TransplantListItem(
            headlineContent = { Text("最新版本 ${update.name}") },
            overlineContent = { Text("当前版本 $currentVersion") },
            supportingContent = { Text(update.body) }
        )
        // Each file row is preceded by a divider, separating it from the header or the previous
        // file.
        files.forEach { file ->
            PaddingHorizontalDivider()
            TransplantListItem(
                headlineContent = { Text("下载 ${file.name}") },
                leadingContent = { Icon(Icons.Default.Download, null) },
                modifier = Modifier.clickable {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity be used from the composition's
                    // context, whether or not it is an Activity.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(file.browser_download_url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            )
        }
    }
}
