/*
 * Lays out the transfer status screen as a full-size column that starts at the top-left. The
 * column sits inside the given inner padding and hosts TransferStatusUI for one batch.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.viewmodel.NetWorkViewModel

@Composable
fun TransferUI4Content(
    innerPadding: PaddingValues,
    vm: NetWorkViewModel,
    batchId: String,
    id: MutableState<Int>,
    telephone: MutableState<String>
) {
    // Padding comes before fillMaxSize, so the column fills only the space left inside the
    // padding.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading id.value and telephone.value here ties this composable to those states, so a
        // change to either rebuilds TransferStatusUI with the new values.
        TransferStatusUI(
            vm,
            batchId,
            id.value,
            telephone.value
        )
    }
}
