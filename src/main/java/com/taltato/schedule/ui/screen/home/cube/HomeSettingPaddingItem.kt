/*
 * Adds a lazy-list item that calls InnerPaddingHeight with the given inner paddings and the flag
 * false.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvevo.common.ui.style.padding.InnerPaddingHeight

class HomeSettingPaddingItem(
    private val innerPaddings: PaddingValues,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        InnerPaddingHeight(innerPaddings, false)
    }
}
