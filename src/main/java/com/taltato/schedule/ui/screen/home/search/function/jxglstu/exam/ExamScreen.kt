package com.taltato.schedule.ui.screen.home.search.function.jxglstu.exam

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.ExamRecordEntity

/**
 * 考试：the exams kept in Room (exam_record), by time. [origin] names the page that opened it
 * (a timetable square's id, or null).
 */
@Composable
fun ExamScreen(origin: String?) {
    val exams by produceState<List<ExamRecordEntity>?>(null) { value = DataBaseManager.examRecordDao.getAll() }
    LazyColumn(Modifier.fillMaxSize()) {
        item { ListItem(headlineContent = { Text("考试") }) }
        exams?.let { list ->
            if (list.isEmpty()) item { ListItem(headlineContent = { Text("没有考试安排") }) }
            items(list) { exam ->
                ListItem(
                    headlineContent = { Text(exam.name) },
                    overlineContent = exam.type?.let { { Text(it) } },
                    supportingContent = { Text(exam.dateTime.replace("~", " ~ ") + (exam.place?.let { "  $it" } ?: "")) },
                    leadingContent = { Icon(painterResource(R.drawable.exam), null) }
                )
            }
        }
    }
}
