/*
 * Holds a reusable composable lambda that lazy-list screens can drop in as a spacer item.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * The height is applied before navigationBarsPadding, so the navigation-bar inset is laid out
 * inside that fixed APP_HORIZONTAL_DP height rather than added to it.
 */
internal val spacerItem: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier
        .height(APP_HORIZONTAL_DP)
        .navigationBarsPadding()) }
