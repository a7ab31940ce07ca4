package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.talvevo.common.ui.style.padding.InnerPaddingHeight

/**
 * Grid item whose only content is InnerPaddingHeight for the given innerPadding.
 */
internal class InnerPaddingItem(
    private val innerPadding: PaddingValues,
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        InnerPaddingHeight(innerPadding, true)
    }
}
