package com.taltato.schedule.ui.screen.home.search.function.community.workRest

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.gson.JsonParser
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.JXGLSTU_DATUM
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavDependencies
import java.time.LocalTime

/** One class period: its number and its start and end. */
internal data class ClassPeriod(val index: Int, val start: LocalTime, val end: LocalTime)

/** The period table of the stored teaching-system datum (its timeTableLayout), empty without one. */
internal fun classPeriods(datum: String?): List<ClassPeriod> = try {
    fun time(hhmm: Int) = LocalTime.of(hhmm / 100, hhmm % 100)
    JsonParser.parseString(datum).asJsonObject.getAsJsonObject("result").getAsJsonObject("timeTableLayout")
        .getAsJsonArray("courseUnitList").map { it.asJsonObject }
        .map { ClassPeriod(it["indexNo"].asInt, time(it["startTime"].asInt), time(it["endTime"].asInt)) }
} catch (_: Exception) {
    emptyList()
}

/**
 * The class-period times of the term, the period under way marked; [name], when given, is shown under
 * the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeTableScreen(name: String?) {
    // The datum this run loaded, else the one the focus tab stored
    val vm = localNavDependencies.current.map[NetWorkViewModel::class to null] as? NetWorkViewModel
    val periods = remember {
        classPeriods((vm?.datumData?.state?.value as? NetworkUiState.Success)?.data ?: SharedPrefs.prefs.getString(JXGLSTU_DATUM, null))
    }
    val now = LocalTime.now()
    Scaffold(topBar = { TopAppBar(title = { Text("作息") }) }) { innerPadding ->
        if (periods.isEmpty()) Text("暂无数据", Modifier.padding(innerPadding))
        else LazyColumn(contentPadding = innerPadding) {
            if (name != null) item { Text(name) }
            items(periods) {
                TransplantListItem(
                    headlineContent = { Text("第${it.index}节") },
                    supportingContent = { Text("${it.start} - ${it.end}") },
                    trailingContent = if (now >= it.start && now < it.end) ({ Text("上课中") }) else null
                )
            }
        }
    }
}
