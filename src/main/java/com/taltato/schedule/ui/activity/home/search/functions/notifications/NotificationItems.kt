/*
 * Renders the notifications from getNotifications() as clickable cards, or EmptyUI when there are
 * none. Clicking an item that has a url stores it in selected and raises showWeb, which shows a
 * WebDialog for that item on the next recomposition. Items without a url only show a toast.
 */
package com.taltato.schedule.ui.activity.home.search.functions.notifications

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.beans.Notifications
import com.taltato.schedule.ui.utils.components.EmptyUI
import com.taltato.schedule.ui.utils.components.StyleCardListItem
import com.taltato.schedule.ui.utils.components.WebDialog
import com.taltato.schedule.ui.utils.components.showToast

@Composable
fun NotificationItems() {
    // The list is not remembered, so it is read again on every recomposition and reflects the
    // current parsed data each time.
    var list = getNotifications()
    var showWeb by remember { mutableStateOf(false) }
    var selected by remember { mutableStateOf<Notifications?>(null) }
    // selected is not cleared on dismiss, so WebDialog stays in the composition with showDialog
    // false once an item has been picked.
    selected?.let { notifications ->
        notifications.url?.let {
            WebDialog(
                showDialog = showWeb,
                onDismiss = { showWeb = false },
                url = it,
                title = notifications.title
            )
        }
    }
    if (list.isEmpty()) {
        EmptyUI()
    } else {
        for (i in list.indices) {
            StyleCardListItem(
                headlineContent = { Text(text = list[i].title) },
                supportingContent = { Text(text = list[i].remark) },
                overlineContent = { Text(text = list[i].info) },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Rounded.Notifications,
                        contentDescription = null
                    )
                },
                modifier = Modifier
                    .clickable(
                        onClick = {
                            if (list[i].url != null) {
                                // selected is set before showWeb so the dialog already has a url
                                // and title when it opens.
                                selected = list[i]
                                showWeb = true
                            } else {
                                showToast("暂无点击操作")
                            }
                        }
                    )
            )
        }
    }
}
