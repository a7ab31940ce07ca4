package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.talvevo.common.ui.style.padding.InnerPaddingHeight

// ===== 网格内边距占位 =====
internal class InnerPaddingItem(private val innerPadding: PaddingValues) :
    @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(gridScope: LazyGridItemScope) {
        // Takes up grid space sized from innerPadding, so the real rows are laid out clear of that
        // padding.
        InnerPaddingHeight(innerPadding, false)
    }
}
