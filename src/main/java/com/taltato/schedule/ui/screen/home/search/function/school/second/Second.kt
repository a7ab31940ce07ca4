/*
 * Renders one tappable list row labelled 第二课堂 with a calendar icon. Tapping it opens no screen; it
 * only shows a toast telling the user to use the WeChat mini program of that name.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.second

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.logic.util.sys.showToast

@Composable
fun Second() {
    val showDialog = remember {
        mutableStateOf(false)
    }
    TransplantListItem(
        headlineContent = {
            Text("第二课堂")
        },
        leadingContent = {
            Icon(
                imageVector = Icons.Filled.CalendarMonth,
                contentDescription = "Localized description",
            )
        },
        modifier = Modifier.clickable {
            // This runs on every tap and keeps no state, so repeated taps show the same message
            // again.
            showToast("请前往 第二课堂 微信小程序")
        }
    )
}
