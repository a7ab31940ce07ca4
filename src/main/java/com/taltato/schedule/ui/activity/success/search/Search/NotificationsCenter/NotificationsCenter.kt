/*
 * Shows a notifications row. Tapping it opens a modal bottom sheet filled by NotificationItems and
 * saves the current notification count. The sheet is composed only while showBottomSheet is true.
 * Its dismiss callback clears the flag, which removes the sheet from composition.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.NotificationsCenter

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.utils.SharePrefs
import com.taltato.schedule.ui.UIUtils.Round

@Composable
fun NotificationsCenter(){
    val state = rememberModalBottomSheetState()
    // remember keeps this flag across recompositions but not across activity recreation, so a
    // configuration change closes the sheet.
    var showBottomSheet by remember { mutableStateOf(false) }
    if (showBottomSheet){
        ModalBottomSheet(
            onDismissRequest = {showBottomSheet = false },
            sheetState = state,
            content = { NotificationItems() },
            shape = Round(state))
    }
    ListItem(
        headlineContent = { Text(text = "   教务处通知") },
        modifier = Modifier.clickable {
            showBottomSheet = true
            // The count comes from a fresh getNotifications call at tap time. It is saved as a
            // string under the "Notifications" key, for example "3" for three notifications.
            SharePrefs.Save("Notifications",getNotifications().size.toString())
        },
        leadingContent = {
            Icon(imageVector = Icons.Rounded.Notifications, contentDescription = null)
        }
    )
}
