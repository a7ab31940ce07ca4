/*
 * Lists the pages of a navigation stack as clickable rows in a scrolling column, meant to sit
 * inside a dialog that displayDialog shows. Picking a row hides that dialog and navigates to the
 * chosen page.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.action.LaunchMode
import com.talvevo.navigation.model.dest.StackEntry
import kotlinx.coroutines.CoroutineScope

/**
 * The back icon's stack dialog: the pages of [stackList] (newest first) by their titles; a tap
 * closes the dialog and goes back to that page.
 */
@Composable
fun TopBarNavigationIconContent(
    stackList: List<StackEntry>,
    scope: CoroutineScope,
    navController: NavigationController,
    displayDialog: MutableState<Boolean>
) {
    // Scrolls, so a deep stack still fits the dialog's height.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        stackList.forEach { entry ->
            ListItem(
                headlineContent = { Text(entry.destination.title.asString()) },
                modifier = Modifier.clickable {
                    // The dialog state is cleared first, so the dialog closes before the page
                    // changes.
                    displayDialog.value = false
                    // Navigates by the entry's destination, with LaunchMode.PopToExisting, rather
                    // than by the stack entry itself.
                    navController.push(entry.destination, LaunchMode.PopToExisting())
                }
            )
        }
    }
}
