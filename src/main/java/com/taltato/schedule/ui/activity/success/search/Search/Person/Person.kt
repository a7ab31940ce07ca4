/*
 * Shows a tappable list row with a person icon and a title, and opens a modal bottom sheet holding
 * PersonItems when it is tapped. A remembered boolean controls the sheet: the click sets it to
 * true and dismissal sets it back to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Person

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.taltato.schedule.ui.UIUtils.Round

@Composable
fun PersonUI(ifSaved : Boolean) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and has no
    // half-open stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Remembered, so the flag survives recomposition but resets once this composable leaves the
    // composition.
    var showBottomSheet  by remember { mutableStateOf(false) }

    ListItem(
        headlineContent = {
            Text(text = "人员", style = MaterialTheme.typography.titleLarge)
        },
        modifier = Modifier.clickable {
            showBottomSheet = true
        },
        leadingContent = {
            Icon(Icons.Default.Person, null)
        }
    )
    // The sheet is composed only while the flag is true, so dismissing it removes it entirely.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            sheetState = state,
            shape = Round(state)
        )  {
            // ifSaved is passed through unchanged.
            PersonItems(ifSaved)
        }
    }
}
