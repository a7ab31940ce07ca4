package com.taltato.schedule.ui.style.special

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect

/** A bottom sheet over the screen, shown while [showBottomSheet]; a swipe or a tap outside calls [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HazeBottomSheet(showBottomSheet: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    if (showBottomSheet) ModalBottomSheet(onDismissRequest, sheetState = rememberModalBottomSheetState(true), content = content)
}

/** A top bar drawn over [hazeState]'s content, which shows blurred through it. */
fun Modifier.topBarBlur(hazeState: HazeState): Modifier = hazeEffect(hazeState)
