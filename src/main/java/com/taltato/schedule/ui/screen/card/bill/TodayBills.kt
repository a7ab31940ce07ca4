/*
 * Shows the day's records from the bill result's current state. The state is collected from the
 * view model and reduced to the records whose date part equals today's date string. Each record is
 * rendered with its description, its time and a signed amount.
 */
package com.taltato.schedule.ui.screen.card.bill

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.text.HazeBottomSheetTopBar
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState

/** Today's bills of the last page loaded (huiXinBillResult): what, when, and the amount (top-ups with +). */
@Composable
fun TodayBills(vm: NetWorkViewModel) {
    val state by vm.huiXinBillResult.state.collectAsState()
    val today = DateTimeManager.date_yyyy_MM_dd
    // Any state other than Success, or a null record list, gives an empty list and so the single
    // empty-day row.
    val records = (state as? NetworkUiState.Success)?.data?.records.orEmpty()
        .filter { it.jndatetimeStr.substringBefore(" ") == today }
    Column {
        HazeBottomSheetTopBar("今日账单")
        if (records.isEmpty()) TransplantListItem(headlineContent = { Text("今日暂无账单") })
        records.forEach {
            // The amount is in hundredths, so 1250 becomes "12.50" and 5 becomes "0.05".
            val amount = "%d.%02d".format(it.tranamt / 100, it.tranamt % 100)
            TransplantListItem(
                headlineContent = { Text(it.resume) },
                supportingContent = { Text(it.jndatetimeStr.substringAfter(" ")) },
                trailingContent = { Text((if (it.resume.contains("充值")) "+" else "-") + amount) }
            )
        }
    }
}
