/*
 * Shows the user's bookings, fetched through the shared network view model. A load starts on first
 * composition, and the view model's state goes to the common network wrapper, which handles
 * loading, error and empty. The success data is rendered as a sorted list whose trailing text
 * depends on the current time.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.appointment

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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavDependencies
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** The student's community bookings, soonest first; those whose time is over are marked 已结束. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppointmentScreen() {
    // The view model comes from the navigation dependency map, keyed by class and a null
    // qualifier; the cast throws if no matching entry is registered.
    val vm = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
    val state by vm.appointmentData.state.collectAsState()
    // A missing token is sent as an empty string; the same lambda serves the first load and the
    // reload button.
    val refresh: suspend () -> Unit = { vm.getAppointments(SharedPrefs.prefs.getString("TOKEN", "") ?: "") }
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = { TopAppBar(title = { Text("预约") }) }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无预约", Modifier.padding(innerPadding)) }) {
            val now = LocalDateTime.now()
            // Sorting on the concatenated date and start-time strings gives chronological order
            // only while both keep fixed-width formats.
            val list = ((state as? NetworkUiState.Success)?.data ?: emptyList())
                .sortedBy { it.date + it.startTime }
            LazyColumn(contentPadding = innerPadding) {
                items(list) {
                    // now is captured once per composition, so a booking's label does not change
                    // until the list recomposes. The date and end time must parse as ISO values.
                    val over = LocalDateTime.of(LocalDate.parse(it.date), LocalTime.parse(it.endTime)) < now
                    TransplantListItem(
                        headlineContent = { Text(it.name) },
                        overlineContent = { Text(it.place) },
                        supportingContent = { Text("${it.date} ${it.startTime}-${it.endTime}") },
                        trailingContent = { Text(if (over) "已结束" else "待使用") }
                    )
                }
            }
        }
    }
}
