/*
 * A lazy-grid item whose height equals the top inset of the supplied PaddingValues, pushing the
 * rows after it down by that amount.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Grid item that is as tall as the top inner padding
class CalendarGridSpacer(
    private val innerPadding: PaddingValues
) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // calculateTopPadding needs no layout direction, unlike start or end padding, so it can be
        // read directly.
        Spacer(Modifier.height(innerPadding.calculateTopPadding()))
    }
}
