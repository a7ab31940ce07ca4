/*
 * Shows an add icon button that swaps the selection bottom sheet for the other bottom sheet.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
internal fun TransferUI6Button(
    showBottomSheetSelect: MutableState<Boolean>,
    showBottomSheet: MutableState<Boolean>
) {
    // Both flags change in the same click, so the select sheet is closed when the other sheet
    // opens.
    IconButton(onClick = {
        showBottomSheetSelect.value = false
        showBottomSheet.value = true
    }) {
        Icon(
            painter = painterResource(id = R.drawable.add),
            contentDescription = null
        )
    }
}
