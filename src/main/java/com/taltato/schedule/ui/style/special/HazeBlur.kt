package com.taltato.schedule.ui.style.special

import androidx.compose.runtime.Composable
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.rememberHazeState

/** The haze state a screen's content is the source of and its bars blur. */
@Composable
fun rememberHazeBlur(): HazeState = rememberHazeState()
