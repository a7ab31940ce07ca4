/*
 * Lays out one grade row: a full-width list item fills header, term and count slots, then a row
 * beneath splits its width between two more list items.
 */
package com.taltato.schedule.ui.screen.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.ui.component.container.TransplantListItem

internal class GradeRowContent(
    private val cas: Float,
    private val cag: Float,
    private val tg: ReportTermGrade,
    private val cc: Int,
    private val ctc: Float,
    private val pc: Int
) {
    /**
     * Being an operator invoke, an instance renders when called like a function, as in
     * GradeRowContent(...)().
     */
    @Composable
    operator fun invoke() {
        TransplantListItem(
            auxiliaryContent = { GradeRowHeader(cas, cag) },
            headlineContent = { GradeRowTerm(tg) },
            trailingContent = { GradeRowCount(cc) }
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weight 1f on both items, each gets half the row, and only their auxiliary slots
            // get content.
            TransplantListItem(
                auxiliaryContent = { GradeRowWeighted(ctc) },
                headlineContent = { },
                modifier = Modifier.weight(1f)
            )
            // Reuses cc, which the top item's trailing slot also receives.
            TransplantListItem(
                auxiliaryContent = { GradeRowStats(pc, cc) },
                headlineContent = { },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
