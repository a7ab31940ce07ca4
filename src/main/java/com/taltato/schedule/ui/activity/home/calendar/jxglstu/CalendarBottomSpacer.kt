/*
 * Fills a lazy-grid item with an empty spacer whose height is only the bottom part of the given
 * padding; top and side padding are ignored.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
operator fun LazyGridItemScope.invoke(innerPadding: PaddingValues) {
    Spacer(Modifier.Companion.height(innerPadding.calculateBottomPadding()))
}
