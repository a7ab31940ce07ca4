/*
 * Button labelled "operate" that sets the shared bottom-sheet flag to true.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ShowSheetButton(showBottomSheetState: (MutableState<Boolean>)) {
    Button(
        onClick = {
            showBottomSheetState.value = true
        },
        content = { Text("操作") }
    )
}
