/*
 * Shows a horizontally scrolling row of exactly five identical cells, each bound to the shared
 * payNumber state, for use inside an item of a lazy column.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ElectricLazyRowItem(private val payNumber: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LazyRow {
            items(5) {
                ElectricRowCell(payNumber)
            }
        }
    }
}
