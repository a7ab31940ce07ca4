/*
 * Shows a list entry that opens a haze-styled bottom sheet listing the notifications through
 * NotificationItems. Clicking the entry sets showSheet and stores the current notification count
 * in SharePrefs under the key Notifications, as a string. Dismissing the sheet clears showSheet.
 */
package com.taltato.schedule.ui.activity.home.search.functions.notifications

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.utils.data.SharePrefs
import com.taltato.schedule.ui.utils.components.TransplantListItem
import com.taltato.schedule.ui.utils.style.HazeBottomSheet
import dev.chrisbanes.haze.HazeState

@Composable
fun NotificationsCenter(hazeState: HazeState) {
    var sheetState = rememberModalBottomSheetState()
    var showSheet by remember { mutableStateOf(false) }
    // The sheet is composed only while showSheet is true, so NotificationItems reads the
    // notifications only while the sheet is open.
    if (showSheet) {
        HazeBottomSheet(
            showBottomSheet = showSheet,
            onDismissRequest = { showSheet = false },
            state = hazeState,
            sheetContent = { NotificationItems() }
        )
    }
    // The count is saved at click time, before the sheet loads its items. When no data can be
    // parsed, getNotifications() returns an empty list, so the value stored is 0.
    TransplantListItem(
        modifier = Modifier
            .clickable(
                onClick = {
                    showSheet = true
                    // Remember how many notifications have been seen
                    SharePrefs.saveString("Notifications", getNotifications().size.toString())
                }
            ),
        headlineContent = {
            Text(text = "重要通知")
        },
        leadingContent = {
            Icon(
                imageVector = Icons.Rounded.BarChart,
                contentDescription = null
            )
        }
    )
}
