/*
 * Builds the electricity sheet. Three pickers and a text field hold the building, the part and the
 * room, each starting from the value saved in prefs. They are joined into the room code sent to
 * the card platform. The button saves the choices, clears the old answer, marks loading and starts
 * the fetch. An observer started once when the sheet enters composition fills result, json and
 * loading, and a result row appears only once result is non-empty.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.text.HazeBottomSheetTopBar
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import dev.chrisbanes.haze.HazeState

/**
 * The dormitory electricity fee: building (1 to 10), its part (ElectricDropdownContent) and the room,
 * kept for next time (saveElectricPrefs); 查询 asks the card platform for room
 * "300<building><part><room>" and shows what is left on it.
 */
@Composable
fun EleUI(vm: NetWorkViewModel, hazeState: HazeState) {
    // The auth token is read from prefs once, for as long as this composable stays in composition.
    val auth = remember { SharedPrefs.prefs.getString("auth", "") ?: "" }
    // Defaults apply when nothing was saved: building "1", part "11" and an empty room, which
    // keeps 查询 disabled.
    val buildingsNumber = remember { mutableStateOf(SharedPrefs.prefs.getString("BuildNumber", "1") ?: "1") }
    val endNumber = remember { mutableStateOf(SharedPrefs.prefs.getString("EndNumber", "11") ?: "11") }
    val roomNumber = remember { mutableStateOf(SharedPrefs.prefs.getString("RoomNumber", "") ?: "") }
    val region = remember { mutableStateOf("") }
    val showBuilding = remember { mutableStateOf(false) }
    val showEnd = remember { mutableStateOf(false) }
    val showItem4 = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf("") }
    val json = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    // Rebuilt on each recomposition from the current choices. Building 3, part 11 and room 205
    // give "300311205". Building 10 adds two digits, so the code's length varies.
    val input = "300" + buildingsNumber.value + endNumber.value + roomNumber.value
    // Keyed on Unit, so it runs once per entry into composition, and later recompositions do not
    // restart it.
    LaunchedEffect(Unit) { observeElectricResult(vm, input, result, json, loading) }
    Column {
        HazeBottomSheetTopBar("电费")
        Row(Modifier.padding(horizontal = APP_HORIZONTAL_DP)) {
            OutlinedButton(onClick = { showBuilding.value = true }) { Text("${buildingsNumber.value}号楼") }
            DropdownMenu(showBuilding.value, { showBuilding.value = false }) {
                (1..10).forEach {
                    DropdownMenuItem(text = { Text("${it}号楼") }, onClick = { buildingsNumber.value = "$it"; showBuilding.value = false })
                }
            }
            OutlinedButton(onClick = { showEnd.value = true }) { Text("${endNumber.value}栋") }
            // ElectricDropdownContent returns a lambda over the menu's column scope. It is applied
            // to this scope and sets endNumber and closes the menu.
            DropdownMenu(showEnd.value, { showEnd.value = false }) { ElectricDropdownContent(endNumber, showEnd)(this) }
        }
        OutlinedTextField(
            value = roomNumber.value,
            onValueChange = { roomNumber.value = it },
            label = { Text("寝室号") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = APP_HORIZONTAL_DP)
        )
        // The steps run in order. Prefs are saved first, so the choices survive even if the fetch
        // fails. Result is then emptied, which hides the old row until an answer arrives. Only
        // after that is loading raised and the fetch started.
        Button(
            onClick = {
                saveElectricPrefs(vm, showItem4, buildingsNumber, endNumber, roomNumber, region)
                result.value = ""
                loading.value = true
                fetchElectricFee(vm, auth, input)
            },
            enabled = roomNumber.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = APP_HORIZONTAL_DP)
        ) { Text("查询") }
        // The row reads input from this composition, so it shows the code for the current choices.
        if (result.value.isNotEmpty()) TransplantListItem(
            headlineContent = { Text(result.value) },
            overlineContent = { Text("房间号 $input") },
            supportingContent = { Text(buildingsNumber.value + "号楼" + roomNumber.value + "寝室") }
        )
    }
}
