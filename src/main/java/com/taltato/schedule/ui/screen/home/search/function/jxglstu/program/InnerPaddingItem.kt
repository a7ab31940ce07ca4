package com.taltato.schedule.ui.screen.home.search.function.jxglstu.program

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talvevo.common.ui.style.padding.InnerPaddingHeight

// Lazy list item content that reserves space for the scaffold's inner padding
internal fun InnerPaddingItem(innerPadding: PaddingValues): @Composable LazyItemScope.() -> Unit = {
    InnerPaddingHeight(innerPadding, false)
}
