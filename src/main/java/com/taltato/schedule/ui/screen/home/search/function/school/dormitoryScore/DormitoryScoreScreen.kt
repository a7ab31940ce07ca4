/*
 * Shows the student's room and its hygiene checks from three view-model states, which one refresh
 * routine fills in order. The refresh loads the room first and, only when that load succeeds, uses
 * it to load the residents and the scores for the semester from SemesterParser. The body is gated
 * on the room state alone through CommonNetworkScreen, while residents and scores fall back to
 * empty lists until they succeed. The same refresh runs once when the screen enters composition
 * and again on each reload.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.dormitoryScore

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
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState

/**
 * The student's room from the community (campus, building, room, its residents) and this term's
 * hygiene checks, latest first, with their average score.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DormitoryScoreScreen(vm: NetWorkViewModel) {
    // The room state alone decides whether the body shows; the two states below only fill parts of
    // it.
    val dormitory by vm.dormitoryFromCommunityResp.state.collectAsState()
    val residents by vm.dormitoryInfoFromCommunityResp.state.collectAsState()
    val scores by vm.dormitoryScoreFromCommunityResp.state.collectAsState()
    // Order matters: getDormitoryInfo needs the room that getDormitory produced, so it is read
    // from the state only after getDormitory returns. A missing token is sent as an empty string.
    val refresh: suspend () -> Unit = {
        val token = SharedPrefs.prefs.getString("TOKEN", "") ?: ""
        vm.getDormitory(token)
        (vm.dormitoryFromCommunityResp.state.value as? NetworkUiState.Success)?.data?.let {
            // Both follow-up loads run only when the room load ended in Success; after an error or
            // with no data, residents and scores are not requested.
            vm.getDormitoryInfo(token, it)
            // The score request does not use the room value; it gets null and the semester as a
            // string.
            vm.getDormitoryScore(token, null, SemesterParser.getSemester().toString())
        }
    }
    // Keyed on Unit, so it runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = { TopAppBar(title = { Text("寝室卫生") }) }) { innerPadding ->
        CommonNetworkScreen(uiState = dormitory, onReload = refresh) {
            // The hard cast throws unless dormitory is a Success, so this block relies on being
            // reached only in that state.
            val room = (dormitory as NetworkUiState.Success).data
            // A loading or failed score state gives an empty list. The sort follows the natural
            // order of the date values, latest first, and keeps the received order for equal
            // dates.
            val checks = (scores as? NetworkUiState.Success)?.data.orEmpty().sortedByDescending { it.date }
            LazyColumn(contentPadding = innerPadding) {
                item {
                    // The average is shown only when there are checks, because average() of an
                    // empty list is NaN. Example: scores 90, 85 and 96 average 90.33…, shown by
                    // %.1f as "平均 90.3 分".
                    TransplantListItem(
                        headlineContent = { Text("${room.dormitory} ${room.room}") },
                        overlineContent = { Text(room.campus) },
                        supportingContent = { Text((residents as? NetworkUiState.Success)?.data.orEmpty().joinToString(" ") { it.name }) },
                        trailingContent = { if (checks.isNotEmpty()) Text("平均 %.1f 分".format(checks.map { it.score }.average())) }
                    )
                }
                // The empty notice needs a successful score load, so while scores load or after
                // they fail nothing shows below the room row.
                if (scores is NetworkUiState.Success && checks.isEmpty()) item { Text("本学期暂无检查记录", Modifier.padding(innerPadding)) }
                // One row per check in the sorted order; a null remark shows as 无扣分.
                items(checks) {
                    TransplantListItem(
                        headlineContent = { Text("%.1f 分".format(it.score)) },
                        overlineContent = { Text("第${it.week}周 ${it.date}") },
                        supportingContent = { Text(it.remark ?: "无扣分") }
                    )
                }
            }
        }
    }
}
