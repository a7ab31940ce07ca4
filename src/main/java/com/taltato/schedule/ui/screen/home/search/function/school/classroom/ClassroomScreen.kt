/*
 * Fetches today's classroom occupation from uni-app into NetWorkViewModel's emptyClassroomData and
 * shows each room as free or held at the moment the list is composed. The room list and the lesson
 * screen read the same state, so the lesson screen shows only what the room list last loaded.
 * isOccupied treats each lesson as a half-open range, with the start included and the end
 * excluded.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.classroom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppEmptyClassroom
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.ClassroomCourseTableDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavController
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.time.LocalTime

/** Whether a lesson of [room] holds it at [time] today. */
internal fun isOccupied(room: UniAppEmptyClassroom, time: LocalTime): Boolean =
    room.roomOccupationInfoVms.orEmpty().any { time >= LocalTime.parse(it.startTimeString) && time < LocalTime.parse(it.endTimeString) }

/** Today's rooms from uni-app: each free (空闲) or held (占用) now, with its lessons of the day; a tap opens its lessons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClassroomScreen(netWorkViewModel: NetWorkViewModel) {
    val state by netWorkViewModel.emptyClassroomData.state.collectAsState()
    val nav = localNavController.current
    // Reads the first stored uni-app JWT before every request and passes today's date in ISO form;
    // the same lambda serves the first load and CommonNetworkScreen's reload.
    val refresh: suspend () -> Unit = { netWorkViewModel.getEmptyClassrooms(DataStoreManager.uniAppJwt.first(), LocalDate.now().toString()) }
    // Keyed on Unit, so the fetch runs once each time the screen enters composition.
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = { TopAppBar(title = { Text("教室") }) }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无数据", Modifier.padding(innerPadding)) }) {
            // Taken at composition, so 占用 and 空闲 do not change while the screen sits idle; for a
            // lesson from 08:00 to 09:40, 08:00 reads 占用 and 09:40 reads 空闲.
            val now = LocalTime.now()
            LazyColumn(contentPadding = innerPadding) {
                // Any state other than Success gives an empty list.
                items((state as? NetworkUiState.Success)?.data.orEmpty()) { room ->
                    TransplantListItem(
                        headlineContent = { Text(room.nameZh) },
                        overlineContent = { Text(room.campusNameZh) },
                        supportingContent = { Text("今日 ${room.roomOccupationInfoVms.orEmpty().size} 项占用") },
                        trailingContent = { Text(if (isOccupied(room, now)) "占用" else "空闲") },
                        modifier = Modifier.clickable { nav.push(ClassroomCourseTableDestination(room.id, room.nameZh)) }
                    )
                }
            }
        }
    }
}

/** The room [roomId]'s lessons of the day loaded by [ClassroomScreen], by start. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClassroomLessonsScreen(netWorkViewModel: NetWorkViewModel, roomId: Int, roomName: String) {
    val state by netWorkViewModel.emptyClassroomData.state.collectAsState()
    // Looks the room up by id in the shared state; a missing room or a state other than Success
    // gives no lessons and the 暂无数据 text. Start times that LocalTime.parse accepts have two-digit
    // hours, so sorting the strings puts 08:00 before 10:00.
    val lessons = (state as? NetworkUiState.Success)?.data.orEmpty().firstOrNull { it.id == roomId }
        ?.roomOccupationInfoVms.orEmpty().sortedBy { it.startTimeString }
    Scaffold(topBar = { TopAppBar(title = { Text(roomName) }) }) { innerPadding ->
        if (lessons.isEmpty()) Text("暂无数据", Modifier.padding(innerPadding))
        else LazyColumn(contentPadding = innerPadding) {
            items(lessons) {
                // The headline falls back to the activity type when there is no name, and trim()
                // drops the trailing space left by a missing teacher.
                TransplantListItem(
                    headlineContent = { Text(it.activityName ?: it.activityType) },
                    overlineContent = { Text(it.activityType) },
                    supportingContent = { Text("${it.date} ${it.startTimeString}-${it.endTimeString} ${it.teacherName ?: ""}".trim()) }
                )
            }
        }
    }
}
