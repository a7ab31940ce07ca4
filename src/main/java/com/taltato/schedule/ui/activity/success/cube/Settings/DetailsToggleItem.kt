/*
 * Supplies one list item that sets the shared showDetails flag to true when tapped, undoing the
 * false written by the first item of DetailsOptionItems.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

fun DetailsToggleItem(showDetails: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    ListItem(
        headlineContent = { Text("使用今日通的界面（默认）") },
        modifier = Modifier
            .clickable { showDetails.value = true }
    )
}
