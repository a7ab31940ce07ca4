/*
 * Presents the school bus timetable held by the network view model, grouped by place. A day type
 * derived from the weekday chooses which runs appear. The NOW tab always uses today's type and
 * labels runs that have already departed. The SEARCH tab uses the type chosen with filter chips.
 * Data is fetched on entry unless the view model already holds a success.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.bus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.model.response.html.Bus
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

/** The runs' day type of [date]: weekdays, Saturday or Sunday. */
internal fun busDateOf(date: LocalDate): BusDate = when (date.dayOfWeek) {
    DayOfWeek.SATURDAY -> BusDate.SATURDAY
    DayOfWeek.SUNDAY -> BusDate.SUNDAY
    else -> BusDate.WORK_DAY
}

/**
 * The school bus timetable from the community: NOW lists today's runs, those gone already marked;
 * SEARCH lists the runs of the day type picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BusScreen(vm: NetWorkViewModel) {
    val state by vm.busData.state.collectAsState()
    var page by remember { mutableStateOf(BusBarItems.NOW) }
    // Initialised to today's day type, so the SEARCH tab opens on the same runs as NOW until a
    // chip is picked.
    var date by remember { mutableStateOf(busDateOf(LocalDate.now())) }
    val refresh: suspend () -> Unit = { vm.getBus(SharedPrefs.prefs.getString("TOKEN", "") ?: "") }
    // Skipping the fetch when a success already exists keeps the held timetable when the screen is
    // reopened; every other state triggers a new request.
    LaunchedEffect(Unit) { if (state !is NetworkUiState.Success) refresh() }
    Scaffold(topBar = { TopAppBar(title = { Text("校车") }) }) { innerPadding ->
        Column(Modifier.padding(innerPadding).fillMaxSize()) {
            // The tab index comes from each item's page field, so those values must match the
            // order of the two tabs below.
            TabRow(selectedTabIndex = page.page) {
                Tab(page == BusBarItems.NOW, { page = BusBarItems.NOW }, text = { Text("当前") })
                Tab(page == BusBarItems.SEARCH, { page = BusBarItems.SEARCH }, text = { Text("查询") })
            }
            if (page == BusBarItems.SEARCH) Row {
                // One chip per enum entry; picking one changes only the SEARCH list.
                BusDate.entries.forEach { FilterChip(date == it, { date = it }, { Text(it.description) }) }
            }
            CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无数据") }) {
                val byPlace = (state as? NetworkUiState.Success)?.data ?: emptyMap()
                // NOW ignores the picked chip and recomputes today's type on each recomposition.
                val shown = if (page == BusBarItems.NOW) busDateOf(LocalDate.now()) else date
                val now = LocalTime.now()
                LazyColumn {
                    byPlace.forEach { (place, runs) ->
                        item { Text(place, Modifier.padding(12.dp)) }
                        // Runs are kept when their week value equals the day type's type field,
                        // and a place with no matching runs still shows its header. A run counts
                        // as gone only on the NOW tab, and only when its time parses to a
                        // LocalTime before now. For example, at 08:15 a 08:00 run shows 已发车, while
                        // a 08:30 run shows its bus count.
                        items(runs.filter { it.week == shown.type }) { BusItem(it, page == BusBarItems.NOW && LocalTime.parse(it.time) < now) }
                    }
                }
            }
        }
    }
}

@Composable
private fun BusItem(bus: Bus, gone: Boolean) {
    TransplantListItem(
        headlineContent = { Text("${bus.time} ${bus.from} → ${bus.to}") },
        supportingContent = { Text(bus.stops.joinToString(" · ")) },
        trailingContent = { Text(if (gone) "已发车" else "${bus.count} 辆") }
    )
}
