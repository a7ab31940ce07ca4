/*
 * Shows a tappable list row that opens a full-screen dialog, with a modal bottom sheet also wired
 * to its own flag. The two boolean states, held with remember across recompositions, decide what
 * is composed: each popup is in the tree only while its flag is true, and dismissing it clears
 * that flag.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Bus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun SchoolBus(){
    val sheetState = rememberModalBottomSheetState()
    var showBottomSheet by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { },
        leadingContent = { },
        modifier = Modifier.clickable {
            // Setting the flag triggers a recomposition in which the showDialog branch below
            // composes the dialog.
            showDialog = true
        }
    )
    // The sheet leaves the composition as soon as onDismissRequest resets the flag, and sheetState
    // is remembered so its state survives recompositions.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
            },
            sheetState = sheetState
        ) {

        }
    }

    if (showDialog) {
        // With usePlatformDefaultWidth off, the dialog drops the platform's default width limit,
        // letting the fillMaxSize Scaffold fill the screen.
        Dialog(
            onDismissRequest = {
                showDialog = false
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
        ) {
            // The top bar's action button clears showDialog, giving a close path besides the
            // dialog's own dismiss request.
            Scaffold (
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = {},
                        actions = {
                            IconButton(
                                onClick = {
                                    showDialog = false
                                }
                            ) {

                            }
                        },
                        colors = TopAppBarDefaults.mediumTopAppBarColors(
                            containerColor = Color.Transparent,
                            titleContentColor = MaterialTheme.colorScheme.primary
                        ),
                    )
                }
            ){

            }
        }
    }
}
