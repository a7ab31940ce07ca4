/*
 * Renders one list row with empty headline and leading slots, and tapping it shows a fixed toast
 * message. A modal bottom sheet is drawn only while a remembered flag is true, and dismissing the
 * sheet clears that flag.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Work

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.sys.showToast as MyToast

@Composable
fun Work(ifSaved: Boolean) {
    val state = rememberModalBottomSheetState()
    // The flag is kept across recompositions. Setting it to false on dismiss takes the sheet out
    // of the composition.
    var showBottomSheet by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = {

        },
        modifier = Modifier
            .clickable {
                MyToast("暂未开发")
            }
            ,
        leadingContent = {

        }
    )
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
            },
            sheetState = state
        ){

        }
    }
}
