/*
 * Renders a tappable school bus row; tapping it sets a remembered flag that WebDialog reads to
 * show a bundled local HTML page, and closing the dialog clears that flag. A second flag gates a
 * modal bottom sheet holding a heading, and dismissing the sheet resets it.
 */
package com.taltato.schedule.ui.screen.home.search.function.bus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DirectionsBus
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.component.TransplantListItem
import com.taltato.schedule.ui.component.WebDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SchoolBus(){
    val sheetState = rememberModalBottomSheetState()

    // Both flags survive recomposition through remember, but not configuration changes, because
    // rememberSaveable is not used.
    val showSheet = remember { mutableStateOf(false) }
    val showWebDialog = remember { mutableStateOf(false) }

    TransplantListItem(
        headlineContent = { Text(text = "校车") },
        leadingContent = { Icon(Icons.Rounded.DirectionsBus, null) },
        modifier = Modifier.clickable {showWebDialog.value=true}
    )

    if(showSheet.value){
        ModalBottomSheet(
            onDismissRequest = { showSheet.value=false },
            sheetState = sheetState
        ) {

            Column(Modifier.fillMaxWidth().padding(30.dp)){

                Text(text = "请先选择线路", style = MaterialTheme.typography.headlineLarge,modifier = Modifier.padding(bottom = 50.dp))
            }
        }

    }

    // WebDialog is called on every recomposition with the current flag value, so showWebDialog
    // alone decides whether it is visible; the URL points into the app's assets folder.
    WebDialog(showWebDialog.value, {showWebDialog.value=false}, "file:///android_asset/BusInfos.html","校车")

}
