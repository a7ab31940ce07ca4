/*
 * Merges Room exams, read once through examRecordDao, with the view model's teaching-system exams,
 * fetched on entry when a login cookie exists. Only the title shows until the Room read ends; then
 * fetched exams matching a saved one drop out and the rest sort by time.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.exam

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.network.api.model.response.html.JxglstuExam
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavDependencies

/**
 * 考试：the exams kept in Room (exam_record) and, beside them, those of the teaching system's exam
 * arrangement that aren't kept (same name and time), by time. [origin] names the page that opened
 * it (a timetable square's id, or null).
 */
@Composable
fun ExamScreen(origin: String?) {
    val vm = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
    // Stays null until getAll returns, which is how the list tells 'not read yet' from 'nothing
    // saved'.
    val saved by produceState<List<JxglstuExam>?>(null) {
        value = DataBaseManager.examRecordDao.getAll().map { JxglstuExam(it.name, it.dateTime, it.place, it.type) }
    }
    val jxglstu by vm.jxglstuExamData.state.collectAsState()
    // Without a Success cookie no fetch starts, and the fetched part shows whatever state the view
    // model already holds.
    LaunchedEffect(Unit) {
        (vm.jxglstuCookie.state.value as? NetworkUiState.Success)?.data?.let { vm.getExam(it) }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item { ListItem(headlineContent = { Text("考试") }) }
        saved?.let { list ->
            val fetched = (jxglstu as? NetworkUiState.Success)?.data.orEmpty()
                .filter { e -> list.none { it.name == e.name && it.dateTime == e.dateTime } }
            // dateTime is compared as text, so the order is that of its characters.
            val exams = (list + fetched).sortedBy { it.dateTime }
            if (exams.isEmpty()) item { ListItem(headlineContent = { Text("没有考试安排") }) }
            // A '~' in the time gets spaces around it, a known place follows after two spaces, and
            // a null type drops the overline.
            items(exams) { exam ->
                ListItem(
                    headlineContent = { Text(exam.name) },
                    overlineContent = exam.type?.let { { Text(it) } },
                    supportingContent = { Text(exam.dateTime.replace("~", " ~ ") + (exam.place?.let { "  $it" } ?: "")) },
                    leadingContent = { Icon(painterResource(R.drawable.exam), null) }
                )
            }
            // After a failed fetch the saved exams still show, with this notice at the end.
            if (jxglstu is NetworkUiState.Error) item { ListItem(headlineContent = { Text("教务系统的考试安排获取失败") }) }
        }
    }
}
