package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.talvevo.common.ui.style.padding.InnerPaddingHeight

/**
 * Grid item whose only content is InnerPaddingHeight for the given innerPadding: its top part
 * through the extension invoke, its bottom part when the item itself is passed as a grid item's
 * content.
 */
// ===== 网格内边距占位 =====
internal class InnerPaddingItem(
    private val innerPadding: PaddingValues,
) : @Composable (LazyGridItemScope) -> Unit {
    @JvmName("invokeTop")
    @Composable
    fun LazyGridItemScope.invoke() {
        InnerPaddingHeight(innerPadding, true)
    }

    @Composable
    override fun invoke(gridScope: LazyGridItemScope) {
        // Takes up grid space sized from innerPadding, so the real rows are laid out clear of that
        // padding.
        InnerPaddingHeight(innerPadding, false)
    }
}
