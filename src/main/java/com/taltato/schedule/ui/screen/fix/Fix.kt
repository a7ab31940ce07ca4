/*
 * Reads the developer notice from the JSON stored under pref "my" and shows it on the about
 * screen. settingsInfo parses that JSON into three strings, or into null. Fix keeps the result in
 * remembered state. A preference listener, registered while the screen is composed, re-parses it
 * whenever "my" changes, and the row follows the new value.
 */
package com.taltato.schedule.ui.screen.fix

import android.content.SharedPreferences
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.gson.JsonParser
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.screen.fix.about.AboutDeveloperKtAbout4_1_2_2_1_1
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.launch

/** The developer API's "SettingsInfo" (title, info, version) from the JSON getMyApi keeps under pref "my". */
fun settingsInfo(): List<String>? = runCatching {
    // Any failure is caught by runCatching and gives null: no pref, invalid JSON, no SettingsInfo
    // object or a missing field. For {"SettingsInfo":{"title":"A","info":"B","version":"1"}} the
    // result is ["A","B","1"].
    val info = JsonParser.parseString(SharedPrefs.prefs.getString("my", null)).asJsonObject.getAsJsonObject("SettingsInfo")
    listOf("title", "info", "version").map { info[it].asString }
}.getOrNull()

/**
 * The repair-and-about screen of FixActivity: the developer API's notice, shown again as soon as
 * the activity's getMyApi stores a newer one, and the project's page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Fix(vm: NetWorkViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val info = remember { mutableStateOf(settingsInfo()) }
    DisposableEffect(Unit) {
        // Changes to any other key are ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "my") info.value = settingsInfo() }
        SharedPrefs.prefs.registerOnSharedPreferenceChangeListener(listener)
        // Unregistered on dispose, so the listener does not outlive the screen.
        onDispose { SharedPrefs.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    Scaffold(topBar = { TopAppBar(title = { Text("关于") }) }) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            // Until a notice is parsed, a placeholder triple with an empty version is shown.
            val (title, text, version) = info.value ?: listOf("开发者接口", "正在获取", "")
            ListItem(
                headlineContent = { Text(title) },
                supportingContent = { Text(text) },
                trailingContent = { Text(version) }
            )
            // Launches the block that AboutDeveloperKtAbout4_1_2_2_1_1 builds from the context, in
            // the screen's coroutine scope.
            ListItem(
                headlineContent = { Text("开源") },
                supportingContent = { Text("开源项目") },
                modifier = Modifier.clickable { scope.launch(block = AboutDeveloperKtAbout4_1_2_2_1_1(context)) }
            )
        }
    }
}
