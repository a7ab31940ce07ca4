package com.taltato.schedule.ui.screen.card.function

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.component.text.HazeBottomSheetTopBar
import com.taltato.schedule.ui.screen.card.function.main.limitRow
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/** The card's automatic top-up: below which balance it tops up, and by how much. */
@Composable
fun CardLimit(vm: NetWorkViewModel) {
    Column {
        HazeBottomSheetTopBar("自动充值")
        limitRow()
    }
}
