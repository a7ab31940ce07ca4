/*
 * Searches teachers by name and research direction and lists the response, and opens a teacher's
 * page in another app. The button checks the two fields locally, then launches searchTeacher in
 * the screen's scope. The results follow the view model's shared state, so the last result stays
 * until the next one arrives. Rows are built by TeacherListItem, a function of item scope and
 * index, and end with a padding row from TeacherListInnerPadding.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.teacherSearch

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.teacher.TeacherData
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.launch

/** 教师检索: teachers by name and research direction; with both blank it asks for one. */
@Composable
fun TeacherSearchScreen(vm: NetWorkViewModel) {
    // Launched searches are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var name by remember { mutableStateOf("") }
    var direction by remember { mutableStateOf("") }
    // A local prompt; null hides its row, and a valid search clears it.
    var message by remember { mutableStateOf<String?>(null) }
    val state by vm.teacherSearchResp.state.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        item { ListItem(headlineContent = { Text(stringResource(R.string.navigation_label_teacher_search)) }) }
        item { ListItem(headlineContent = { OutlinedTextField(name, { name = it }, label = { Text("姓名") }, singleLine = true) }) }
        // A search needs at least one filled field; both are trimmed and either may go empty.
        // Example: name " 张 " and direction "" send ("张", "").
        item {
            ListItem(
                headlineContent = { OutlinedTextField(direction, { direction = it }, label = { Text("研究方向") }, singleLine = true) },
                trailingContent = {
                    TextButton(onClick = {
                        if (name.isBlank() && direction.isBlank()) message = "请输入姓名或研究方向"
                        else { message = null; scope.launch { vm.searchTeacher(name.trim(), direction.trim()) } }
                    }) { Text("搜索") }
                }
            )
        }
        message?.let { item { ListItem(headlineContent = { Text(it) }) } }
        when (val s = state) {
            is NetworkUiState.Success -> {
                // total is the response's own count, shown apart from the number of rows in
                // s.data.data.
                item { ListItem(headlineContent = { Text("共 ${s.data.total} 位教师") }) }
                // Built once per successful state and then called for each index.
                val list = TeacherListItem(s.data.data, scope, context)
                // Each index from 0 to size minus 1 renders through list, with this LazyItemScope
                // passed in.
                items(s.data.data.size) { list(this, it) }
                // TeacherListInnerPadding returns an item-scope lambda, run here with empty
                // padding as the last row.
                item { TeacherListInnerPadding(PaddingValues())(this) }
            }
            is NetworkUiState.Error -> item { ListItem(headlineContent = { Text("搜索失败 ${s.code ?: ""}") }) }
            NetworkUiState.Loading -> item { ListItem(headlineContent = { Text("搜索中") }) }
            else -> {}
        }
    }
}

/** Opens the teacher's home page, when there is one. */
internal fun Context.teacherClickAction(item: TeacherData, departmentIcon: Int) {
    // A blank url starts nothing.
    if (item.url.isBlank()) return
    // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, since a non-Activity context needs
    // it to launch an activity.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
