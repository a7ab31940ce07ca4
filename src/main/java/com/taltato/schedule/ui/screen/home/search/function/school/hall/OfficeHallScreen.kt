/*
 * Searches the office hall's matters by keyword and lists the response. The button checks the
 * keyword locally, then launches searchOfficeHall in the screen's coroutine scope. The rows below
 * the field follow the view model's shared search state, so the last search stays shown until a
 * new one replaces it. The local prompt and that state are shown independently.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.hall

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.launch

/** 办事大厅: searches the hall's matters by a keyword; a blank keyword asks for one instead. */
@Composable
fun OfficeHallScreen(vm: NetWorkViewModel) {
    // Coroutines launched here are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    var text by remember { mutableStateOf("") }
    // A local prompt; null hides its row. It is cleared when a valid search starts.
    var message by remember { mutableStateOf<String?>(null) }
    val state by vm.officeHallSearchResp.state.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        item { ListItem(headlineContent = { Text(stringResource(R.string.navigation_label_office_hall)) }) }
        // A blank keyword only sets the prompt and sends nothing. Otherwise the keyword is trimmed
        // and always sent with page 1, e.g. " 奖学金 " becomes "奖学金".
        item {
            ListItem(
                headlineContent = { OutlinedTextField(text, { text = it }, label = { Text("事项名称") }, singleLine = true) },
                trailingContent = {
                    TextButton(onClick = {
                        if (text.isBlank()) message = "请输入关键词"
                        else { message = null; scope.launch { vm.searchOfficeHall(text.trim(), 1) } }
                    }) { Text("搜索") }
                }
            )
        }
        // Shown above the results, so a prompt after a blank keyword appears while the previous
        // results remain listed.
        message?.let { item { ListItem(headlineContent = { Text(it) }) } }
        // Success with no items, error, and loading each get one row; any other state, such as
        // before the first search, adds none.
        when (val s = state) {
            is NetworkUiState.Success -> {
                if (s.data.isEmpty()) item { ListItem(headlineContent = { Text("没有找到事项") }) }
                // One row per record, with its service mode turned into text by
                // officeHallModeName.
                items(s.data) { record ->
                    ListItem(
                        headlineContent = { Text(record.name) },
                        overlineContent = { Text(record.department) },
                        supportingContent = { Text(officeHallModeName(record.serviceMode)) },
                        leadingContent = { Icon(painterResource(R.drawable.jiangli), null) }
                    )
                }
            }
            is NetworkUiState.Error -> item { ListItem(headlineContent = { Text("搜索失败 ${s.code ?: ""}") }) }
            NetworkUiState.Loading -> item { ListItem(headlineContent = { Text("搜索中") }) }
            else -> {}
        }
    }
}
