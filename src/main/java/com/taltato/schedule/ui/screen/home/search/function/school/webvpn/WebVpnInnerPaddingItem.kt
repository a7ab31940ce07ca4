/*
 * Wraps a PaddingValues so that, when invoked with a lazy list item scope, it renders
 * InnerPaddingHeight using the stored padding and a false flag.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.webvpn

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talvevo.common.ui.style.padding.InnerPaddingHeight

internal class WebVpnInnerPaddingItem(
    private val innerPadding: PaddingValues
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            InnerPaddingHeight(innerPadding, false)
        }
    }
}
