/*
 * Shows the sports entry as a list card that opens a bottom sheet instead of navigating. A local
 * flag set by the tap shows the sheet, and the sheet's dismiss callback clears it.
 */
package com.taltato.schedule.ui.screen.home.search.function.sport.lepao

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.style.special.HazeBottomSheet
import com.talvevo.common.ui.component.text.ScrollText

/** The 体育 card: its sheet (sportsSheetContent) holds the running app and the PE site. */
@Composable
fun LePaoYun() {
    // Local to this card, so it resets when the card leaves composition.
    var showSheet by remember { mutableStateOf(false) }
    TransplantListItem(
        headlineContent = { ScrollText("体育") },
        leadingContent = modeOfTravelIcon,
        modifier = Modifier.clickable { showSheet = true }
    )
    // The sheet gets the flag and a dismiss callback that clears it; sportsSheetContent fills it.
    HazeBottomSheet(showSheet, { showSheet = false }) { sportsSheetContent() }
}
