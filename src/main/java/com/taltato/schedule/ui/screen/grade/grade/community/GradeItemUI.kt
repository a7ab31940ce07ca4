/*
 * Shows the community source's term average. It asks the view model once for the average grade,
 * logging in first when no token is stored. It then renders the state flow: Success becomes a GPA
 * and ranking header plus one row per course, Error becomes a message, and any other state shows
 * loading.
 */
package com.taltato.schedule.ui.screen.grade.grade.community

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.network.repo.CommunityRepository
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.utils.components.EmptyUI
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.status.LoadingUI

/** The community's average grade of this term: GPA, class and major rankings, each course's score. */
@Composable
fun GradeItemUI(vm: NetWorkViewModel, innerPadding: PaddingValues) {
    val state by vm.communityGradeResp.state.collectAsState()
    // Keyed on Unit, so it runs once per entry into the composition.
    LaunchedEffect(Unit) {
        // A Success already held by the view model skips the request, so re-entering the page does
        // not refetch.
        if (state is NetworkUiState.Success) return@LaunchedEffect
        // Logs in only when no token is stored; a stored token is sent as it is, whatever its age.
        if (SharedPrefs.prefs.getString("TOKEN", null) == null) CommunityRepository.login()
        // Reads the pref again, so a token written by the login above is used; with none stored,
        // an empty string is sent.
        vm.getAvgGrade(SharedPrefs.prefs.getString("TOKEN", null) ?: "", SemesterParser.getSemester())
    }
    when (val s = state) {
        is NetworkUiState.Success -> LazyColumn(contentPadding = innerPadding) {
            item {
                TransplantListItem(
                    headlineContent = { Text("GPA ${"%.2f".format(s.data.gpa)}") },
                    supportingContent = { Text("班级排名 ${s.data.classRanking} · 专业排名 ${s.data.majorRanking}") },
                    leadingContent = { Icon(painterResource(R.drawable.kid_star), null) }
                )
            }
            // The header item stays even with no courses, so an empty term shows the GPA row above
            // the empty placeholder.
            if (s.data.scoreInfoList.isEmpty()) item { EmptyUI() }
            items(s.data.scoreInfoList) { info ->
                TransplantListItem(
                    headlineContent = { Text(info.courseName) },
                    supportingContent = { Text("学分 ${info.credit} · 绩点 ${info.gpa}") },
                    trailingContent = { Text(info.score) }
                )
            }
        }
        // The community's own message (本学期暂无成绩) where it gives one
        is NetworkUiState.Error -> Column(Modifier.padding(innerPadding)) {
            // A null exception or message, or one starting with "HTTP", becomes the generic
            // network-error text; any other message is shown as given.
            Text(s.exception?.message?.takeUnless { it.startsWith("HTTP") } ?: "网络错误，请稍后重试", Modifier.padding(16.dp))
        }
        else -> Column(Modifier.padding(innerPadding)) { LoadingUI() }
    }
}
