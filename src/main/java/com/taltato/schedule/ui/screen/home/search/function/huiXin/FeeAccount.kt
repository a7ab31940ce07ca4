package com.taltato.schedule.ui.screen.home.search.function.huiXin

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.taltato.schedule.logic.util.network.state.reEmptyLiveDta
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.text.HazeBottomSheetTopBar
import com.taltato.schedule.ui.screen.home.search.function.huiXin.electric.observeElectricResult
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/** A fee account of the card platform in a sheet: [fetch] asks for it (vm.getFee), and what is left shows under [label]. */
@Composable
fun FeeAccount(vm: NetWorkViewModel, title: String, label: String, fetch: suspend () -> Unit) {
    val result = remember { mutableStateOf("") }
    val json = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        // The accounts share vm.electricData: drop the last sheet's answer before observing it
        reEmptyLiveDta(vm.electricData)
        observeElectricResult(vm, "", result, json, loading)
        fetch()
    }
    Column {
        HazeBottomSheetTopBar(title)
        TransplantListItem(
            headlineContent = { Text(if (loading.value) "加载中" else result.value) },
            overlineContent = { Text(label) }
        )
    }
}
