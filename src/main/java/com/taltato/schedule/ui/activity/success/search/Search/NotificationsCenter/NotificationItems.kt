/*
 * Shows the notifications in a LazyColumn, or EmptyUI when there are none. Each getNotifications
 * call re-reads and re-parses the stored JSON, so one item does this several times per
 * composition.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.NotificationsCenter

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.UIUtils.EmptyUI

@Composable
fun NotificationItems(){
    if(getNotifications().size==0){
        EmptyUI()
    }else{
        LazyColumn{
            items(getNotifications().size){
                ListItem(
                    headlineContent = { Text(text = getNotifications()[it].title) },
                    supportingContent = {
                        Text(text = if(getNotifications()[it].remark=="" || getNotifications()[it].remark==null) getNotifications()[it].info
                        else "${getNotifications()[it].info}\n\n${getNotifications()[it].remark}")
                    })
            }
        }
    }
}
