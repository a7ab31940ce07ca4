/*
 * Loads admissions by region for the selected kind through NetWorkViewModel and lists each region
 * with a summary. A tap pushes a detail destination that carries the region's entry and the kind's
 * label. The selected kind drives the fetch, and the region screen only displays the entry it was
 * given, loading nothing itself.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.admission

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.admission.Admission
import com.taltato.schedule.ui.nav.destination.AdmissionDetailDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.LocalNavController

/** The two kinds of the admissions site: its query type and the name shown. */
private val admissionTypes = listOf("plan" to "招生计划", "score" to "历年分数")

/** 招生: the regions of the plans or past scores, each with its majors and places; a tap opens the region. */
@Composable
fun AdmissionScreen(vm: NetWorkViewModel) {
    val navController = LocalNavController.current
    // Starts on the first kind, plan; the whole pair is the state, so its first part is sent and
    // its second part is shown.
    var type by remember { mutableStateOf(admissionTypes[0]) }
    val state by vm.admissionResp.state.collectAsState()
    // Keyed on the selected pair, so a chip tap refetches; tapping the chip that is already
    // selected sets an equal value and triggers nothing.
    LaunchedEffect(type) { vm.getAdmission(type.first) }
    LazyColumn(Modifier.fillMaxSize()) {
        // The header is the localized admissions label, shown above the kind chips in every state.
        item { ListItem(headlineContent = { Text(stringResource(R.string.navigation_label_admission)) }) }
        item { Row { admissionTypes.forEach { FilterChip(type == it, { type = it }, { Text(it.second) }) } } }
        // Each region shows its number of majors and the sum of their plan counts; e.g. majors
        // with 10, 20 and 5 places read 3 个专业 · 计划 35 人.
        when (val s = state) {
            is NetworkUiState.Success -> items(s.data.entries.toList()) { entry ->
                ListItem(
                    headlineContent = { Text(entry.key) },
                    supportingContent = { Text("${entry.value.size} 个专业 · 计划 ${entry.value.sumOf { it.plan }} 人") },
                    modifier = Modifier.clickable { navController.push(AdmissionDetailDestination(entry, type.second)) }
                )
            }
            is NetworkUiState.Error -> item { ListItem(headlineContent = { Text("加载失败 ${s.code ?: ""}") }) }
            else -> item { ListItem(headlineContent = { Text("加载中") }) }
        }
    }
}

/** A region's majors of [typeStr]: each with its year, places and lowest score (未公布 while unknown). */
@Composable
fun AdmissionRegionScreen(vm: NetWorkViewModel, bean: Map.Entry<String, List<Admission>>, typeStr: String) {
    LazyColumn(Modifier.fillMaxSize()) {
        // The title joins the region name and the kind's label passed in from AdmissionScreen.
        item { ListItem(headlineContent = { Text("${bean.key} $typeStr") }) }
        items(bean.value) {
            ListItem(
                headlineContent = { Text(it.major) },
                overlineContent = { Text(it.year) },
                supportingContent = { Text("计划 ${it.plan} 人 · 最低分 ${it.minScore ?: "未公布"}") }
            )
        }
    }
}
