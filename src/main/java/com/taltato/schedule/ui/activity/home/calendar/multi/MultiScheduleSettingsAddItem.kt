/*
 * Draws the fixed add card in the multi-schedule settings row. It is a 100 by 70 dp outlined card
 * in the normal colors, and a click sets showBottomSheetAdd to true for whatever observes that
 * state.
 */
package com.taltato.schedule.ui.activity.home.calendar.multi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MultiScheduleSettingsAddItem(
    private val normalColor: CardColors,
    private val showBottomSheetAdd: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The click lambda is remembered, so recompositions pass clickable the same instance.
        OutlinedCard(modifier = Modifier
            .size(100.dp, 70.dp)
            .padding(horizontal = 4.dp, vertical = 0.dp)
            .clickable(onClick = remember { { showBottomSheetAdd.value = true } }), colors = normalColor) { AddCourseCardContent() }
    }

}
