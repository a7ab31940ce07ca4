/*
 * Lazy-list item that ignores its index and only draws `InnerPaddingHeight` for the given padding,
 * passing `false` as the second argument.
 */
package com.taltato.schedule.ui.screen.supabase.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talvevo.common.ui.style.padding.InnerPaddingHeight

class SupabaseInnerPaddingItem(private val innerPadding: PaddingValues) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        InnerPaddingHeight(innerPadding, false)
    }
}
