/*
 * Adds a blank lazy list item as tall as the top inset of the given padding, so 64 dp of top
 * padding gives a 64 dp spacer.
 */
package com.taltato.schedule.ui.screen.guest

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TodaySpacerItem(
    private val innerPadding: PaddingValues
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding()))
    }
}
