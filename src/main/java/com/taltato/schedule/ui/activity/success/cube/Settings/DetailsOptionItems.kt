/*
 * Builds three list items for picking how details are displayed, to be placed inside a column.
 * Tapping the first item sets the shared showDetails flag to false, and DetailsToggleItem sets
 * that same flag back to true.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Returns a lambda instead of drawing anything directly, so the items appear only where a caller
 * invokes it inside some ColumnScope.
 */
fun DetailsOptionItems(showDetails: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    ListItem(
        headlineContent = { Text("使用信息卡片（老界面）") },
        modifier = Modifier
            .clickable { showDetails.value = false }
    )
    ListItem(
        headlineContent = { Text("使用信息卡片（Zeus Material3）") },
        modifier = Modifier
            .clickable {  }
    )
    ListItem(
        headlineContent = { Text("使用Flyme Snapshot Like UI") },
        modifier = Modifier
            .clickable {  }
    )
}
