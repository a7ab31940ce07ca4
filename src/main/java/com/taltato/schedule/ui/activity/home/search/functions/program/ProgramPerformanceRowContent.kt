/*
 * Lays out a summary as two rows. The first row shows the left and right values side by side. The
 * second row shows one wide value and puts the button that opens the sheet at its end. The three
 * sheet states are only passed on to that button.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.beans.jxglstu.Summary
import com.taltato.schedule.ui.utils.components.TransplantListItem

@Composable
fun ProgramPerformanceRowContent(
    summary: Summary,
    moduleIndex: MutableState<Int>,
    title: MutableState<String>,
    showBottomSheet: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Both items in this row have weight 0.5f, so they split the row's width equally.
        TransplantListItem(
            headlineContent = {
                ProgramPerformanceLeftContent(summary)
            },
            {
                // This unnamed lambda is matched by position, so it goes to whichever parameter of
                // TransplantListItem comes right after headlineContent.
                ProgramPerformanceLeftLabel()
            },
            modifier = Modifier.weight(0.5f)
        )
        TransplantListItem(
            headlineContent = {
                ProgramPerformanceRightContent(summary)
            },
            {
                ProgramPerformanceRightLabel()
            },
            modifier = Modifier.weight(0.5f)
        )
    }
    // The second row holds a single item with weight 1f, so that item takes the full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Here null and the button lambda are also passed by position. Changing
        // TransplantListItem's parameter order would move them into other slots.
        TransplantListItem(
            headlineContent = {
                ProgramPerformanceWideContent(summary)
            },
            {
                ProgramPerformanceWideLabel()
            },
            null,
            {
                ProgramPerformanceButtonContent(moduleIndex, title, showBottomSheet)
            },
            modifier = Modifier.weight(1f)
        )
    }
}
