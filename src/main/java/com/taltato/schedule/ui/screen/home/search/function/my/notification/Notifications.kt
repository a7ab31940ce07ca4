/*
 * Lists the notifications parsed by MyApiParse and records how many there are when the
 * notification centre opens. The screen wraps the items in a scrolling Column because
 * notifications() emits plain ListItems rather than lazy items. The count is written in a
 * LaunchedEffect keyed on Unit, so it is saved once per visit.
 */
package com.taltato.schedule.ui.screen.home.search.function.my.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.network.MyApiParse
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.network.api.model.response.json.github.Notifications

/** The developer API's notifications, as last stored (pref "my"). */
val notifications: List<Notifications> get() = MyApiParse.notifications

/** The notifications, one item each; a tap opens its page in the program's browser, or says it has none. */
@Composable
fun notifications() {
    val context = LocalContext.current
    // Remembered once per composition, so a list refreshed while the screen is open is not picked
    // up until the screen is entered again.
    val list = remember { notifications }
    if (list.isEmpty()) ListItem(headlineContent = { Text("暂无通知") })
    list.forEach { item ->
        ListItem(
            overlineContent = item.info?.let { { Text(it) } },
            headlineContent = { Text(item.title) },
            supportingContent = item.remark?.takeIf { it.isNotEmpty() }?.let { { Text(it) } },
            leadingContent = { Icon(painterResource(R.drawable.notifications), null) },
            modifier = Modifier.clickable {
                // With a url, the page opens titled with the notification's title; without one, a
                // toast says the item has no action.
                item.url?.let { Starter.startWebUrlInner(context, it, item.title) } ?: showToast("暂无点击操作")
            }
        )
    }
}

/** 通知中心: the notifications; opening it keeps their count as seen (pref "Notifications"). */
@Composable
fun NotificationsScreen() {
    LaunchedEffect(Unit) {
        // The count is stored as a string, e.g. three notifications save "3".
        SharedPrefs.saveString("Notifications", notifications.size.toString())
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ListItem(headlineContent = { Text("通知中心") })
        notifications()
    }
}
