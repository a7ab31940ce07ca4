/*
 * Renders one user-created event as a Material list row. The stored start and end are formatted
 * without a year, the event type picks the overline label, and a tap opens the edit destination
 * for the event's id. Deletion runs in a coroutine scoped to this composable and calls the custom
 * event DAO. It then calls onRefresh, so the list that owns the row is responsible for reloading.
 */
package com.taltato.schedule.ui.screen.home.focus.funiction

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.nav.destination.AddEventDestination
import com.talvevo.navigation.util.localNavController
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

/**
 * Built once at file level and shared by every row; the pattern keeps month, day, hour and minute
 * and drops the year and seconds.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("MM-dd HH:mm")

/**
 * 一条自定义日程：点开编辑，删除后 onRefresh 让列表重新读取数据库。highlight 用醒目的底色。
 */
@Composable
fun CustomItem(
    item: CustomEventDTO,
    hazeState: HazeState,
    highlight: Boolean,
    activity: Activity,
    onRefresh: () -> Unit
) {
    val navController = localNavController.current
    // The scope is tied to this composable, so a delete still running is cancelled if the row
    // leaves composition.
    val scope = rememberCoroutineScope()
    val start = item.dateTime.start.format(timeFormatter)
    val end = item.dateTime.end.format(timeFormatter)
    ListItem(
        headlineContent = { Text(item.title) },
        overlineContent = { Text(if (item.type == CustomEventType.NET_COURSE) "网课" else "日程") },
        supportingContent = { Text("$start ~ $end" + if (item.remark.isNotEmpty()) "  ${item.remark}" else "") },
        leadingContent = scheduleIcon,
        trailingContent = {
            IconButton(onClick = {
                scope.launch {
                    // del returns a count, and the toast appears only when at least one row was
                    // removed. onRefresh on the next line runs either way, so the list re-reads
                    // the database after every attempt.
                    if (DataBaseManager.customEventDao.del(item.id) > 0) showToast("已删除")
                    onRefresh()
                }
            }) { Icon(Icons.Rounded.Delete, "删除") }
        },
        colors = if (highlight) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors(),
        modifier = Modifier.clickable { navController.push(AddEventDestination(id = item.id)) }
    )
}
