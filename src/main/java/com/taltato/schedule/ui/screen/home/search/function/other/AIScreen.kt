/*
 * Runs a chat screen: the conversation lives in a remembered state list, the ApiKey comes from
 * DataStore and NetWorkViewModel carries the request. A tap on send appends the question and
 * launches a coroutine that sends the full history. The coroutine then reads the view model's
 * response state once and either appends the reply or sets an error notice.
 */
package com.taltato.schedule.ui.screen.home.search.function.other

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.network.api.model.response.json.ai.AiChatMsg
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.LocalNavDependencies
import kotlinx.coroutines.launch

/**
 * AI 助手: a conversation with the developers' model server, signed with the ApiKey of the
 * settings (ApiKeyScreen); each question sends the whole conversation so far.
 */
@Composable
fun AIScreen() {
    // The view model is looked up in the navigation dependencies under the key of its class paired
    // with null; the cast throws if there is no such entry.
    val vm = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
    // Starts as an empty string until DataStore emits, so a tap before then shows the ApiKey
    // notice.
    val apiKey by DataStoreManager.apiKey.collectAsState("")
    // Only remembered, so the conversation is lost when the screen leaves composition.
    val messages = remember { mutableStateListOf<AiChatMsg>() }
    var input by remember { mutableStateOf("") }
    var notice by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LazyColumn(Modifier.fillMaxSize().statusBarsPadding().imePadding()) {
        item { ListItem(headlineContent = { Text(stringResource(R.string.navigation_label_ai)) }) }
        items(messages) {
            ListItem(overlineContent = { Text(if (it.role == "user") "我" else "AI") }, headlineContent = { Text(it.content) })
        }
        notice?.let { item { ListItem(headlineContent = { Text(it) }) } }
        item {
            Row {
                TextField(input, { input = it }, Modifier.weight(1f), label = { Text("问点什么") })
                // Enabled only for non-blank input; the question is added to the list before the
                // input is cleared and before the request starts.
                TextButton(enabled = input.isNotBlank(), onClick = {
                    if (apiKey.isBlank()) {
                        notice = "请先在 选项 中配置ApiKey"
                        return@TextButton
                    }
                    notice = null
                    messages.add(AiChatMsg("user", input))
                    input = ""
                    scope.launch {
                        // toList() sends a snapshot that already holds the new question; replies
                        // added later do not change this request.
                        vm.chatWithAi(apiKey, messages.toList())
                        // Only Success adds a message, and only the first choice's message when
                        // there is one; Error shows its code or nothing, and any other state
                        // leaves the list unchanged.
                        when (val s = vm.aiChatResp.state.value) {
                            is NetworkUiState.Success -> s.data.choices.firstOrNull()?.message?.let { messages.add(it) }
                            is NetworkUiState.Error -> notice = "请求失败 ${s.code ?: ""}"
                            else -> {}
                        }
                    }
                }) { Text("发送") }
            }
        }
    }
}
