/*
 * Grid counterpart of the list padding item: it calls InnerPaddingHeight with the given inner
 * padding and true, where the list item passes false.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.talvevo.common.ui.style.padding.InnerPaddingHeight

class UpdateContentsPaddingItem(
    private val innerPadding: PaddingValues,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        InnerPaddingHeight(innerPadding, true)
    }
}
