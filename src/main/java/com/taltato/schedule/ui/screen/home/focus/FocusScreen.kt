package com.taltato.schedule.ui.screen.home.focus

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.database.entity.ExamRecordEntity
import com.taltato.schedule.logic.database.entity.toDTO
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.ui.nav.destination.AddEventDestination
import com.taltato.schedule.ui.screen.home.focus.funiction.CustomItem
import com.taltato.schedule.ui.screen.home.focus.funiction.examIcon1
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavController
import dev.chrisbanes.haze.HazeState
import java.time.LocalDate

/**
 * 聚焦：今天与明天的日程、网课、考试，以及调休。
 */
@Composable
fun FocusScreen(vm: NetWorkViewModel, hazeState: HazeState) {
    val activity = LocalContext.current as? Activity
    val navController = localNavController.current
    // Toggled by an item after a delete so the lists are read again
    val refreshDB = remember { mutableStateOf(false) }
    val day = remember { mutableStateOf(FocusDay()) }
    LaunchedEffect(refreshDB.value) { day.value = loadFocusDay(LocalDate.now()) }
    // Network refresh once per visit: exams, holidays and the rest land in Room, then the lists are read again
    LaunchedEffect(Unit) {
        NetworkRefreshTask(vm, vm.jxglstuCookie.state.value !is NetworkUiState.Success)()
        refreshDB.value = !refreshDB.value
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            for ((label, part) in listOf("今天" to day.value.today, "明天" to day.value.tomorrow)) {
                item { ListItem(headlineContent = { Text(label) }) }
                part.specialWorkDay?.let { target ->
                    item { ListItem(headlineContent = { Text("调休：${label}按 $target 的课表上课") }) }
                }
                items(part.exams) { exam ->
                    ListItem(
                        headlineContent = { Text(exam.name) },
                        overlineContent = { Text("考试") },
                        supportingContent = { Text(exam.dateTime + (exam.place?.let { "  $it" } ?: "")) },
                        leadingContent = examIcon1
                    )
                }
                items(part.events) { event ->
                    activity?.let { CustomItem(event, hazeState, label == "今天", it) { refreshDB.value = !refreshDB.value } }
                }
                if (part.events.isEmpty() && part.exams.isEmpty()) {
                    item { ListItem(headlineContent = { Text("${label}没有日程") }) }
                }
            }
        }
        ExtendedFloatingActionButton(
            onClick = { navController.push(AddEventDestination()) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
        ) { Text("添加日程") }
    }
}

data class FocusDayPart(
    val events: List<CustomEventDTO> = emptyList(),
    val exams: List<ExamRecordEntity> = emptyList(),
    val specialWorkDay: String? = null
)

data class FocusDay(val today: FocusDayPart = FocusDayPart(), val tomorrow: FocusDayPart = FocusDayPart())

/**
 * Reads the day and the next one from Room: events that touch the date, exams whose time starts
 * with it, and the special work day stored for it.
 */
suspend fun loadFocusDay(today: LocalDate): FocusDay {
    val events = CustomEventType.entries.flatMap { DataBaseManager.customEventDao.getAll(it.name) }
        .map { it.toDTO() }.sortedBy { it.dateTime.start }
    val exams = DataBaseManager.examRecordDao.getAll()
    suspend fun part(date: LocalDate) = FocusDayPart(
        events = events.filter { !it.dateTime.start.toLocalDate().isAfter(date) && !it.dateTime.end.toLocalDate().isBefore(date) },
        exams = exams.filter { it.dateTime.startsWith(date.toString()) },
        specialWorkDay = DataBaseManager.specialWorkDayDao.search(date.toString())?.targetDate
    )
    return FocusDay(part(today), part(today.plusDays(1)))
}
