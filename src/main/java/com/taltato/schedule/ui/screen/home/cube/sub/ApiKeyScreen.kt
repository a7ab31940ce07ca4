/*
 * Shows an editable API key that is kept in DataStoreManager and saves it on request. The stored
 * key arrives as Compose state and is copied into a local draft, which the text field edits.
 * Typing changes only the draft. The save icon writes the draft back to storage in a coroutine and
 * then shows a toast.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.input.CustomTextField
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.padding.InnerPaddingHeight

import kotlinx.coroutines.launch

@Composable
fun ApiKeyScreen(innerPadding: PaddingValues) {
    // The flow is seen as an empty string until it emits its first value, so the field briefly
    // starts out blank.
    val pwd = DataStoreManager.apiKey.collectAsState("")
    // The draft is kept apart from the stored value so that each keystroke does not write to
    // storage.
    var inputApiKey by remember { mutableStateOf("") }
    // Fill the input with the stored key whenever it changes
    LaunchedEffect(pwd.value) {
        // The effect restarts only when the stored value changes, not on typing. So a draft is
        // replaced only after storage changes, for example after a save.
        inputApiKey = pwd.value
    }
    // Coroutines launched here are cancelled when the screen leaves the composition, which can
    // interrupt a save that is still running.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InnerPaddingHeight(innerPadding = innerPadding, true)
        DividerTextExpandedWith("配置ApiKey") {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                TransplantListItem(
                    headlineContent = { Text("请在这里输入你们开发者提供的ApiKey") },
                    supportingContent = { Text("得连上校园vpn") }
                )
                // Multi-line mode lets a long key wrap instead of scrolling sideways.
                CustomTextField(
                    value = inputApiKey,
                    label = { Text("ApiKey") },
                    trailingIcon = {
                        IconButton(
                            onClick = {
                                scope.launch {
                                    // The draft is read when the coroutine runs. The toast comes
                                    // only after the suspending save returns, so a save that
                                    // throws shows no toast.
                                    DataStoreManager.saveApiKey(inputApiKey)
                                    "保存完成".showToast()
                                }
                            }
                        ) {
                            Icon(Icons.Filled.Save, null)
                        }
                    },
                    singleLine = false,
                    onValueChange = { it -> inputApiKey = it }
                )
                // This adds space at the bottom of the card, below the field.
                Spacer(Modifier.height(APP_HORIZONTAL_DP))
            }
        }
        InnerPaddingHeight(innerPadding = innerPadding, false)
    }
}
