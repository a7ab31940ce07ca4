/*
 * Stores a parameterless composable lambda whose only statement calls the Life composable.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.other.life.Life

internal val searchUILambda14: @Composable (() -> Unit) = {
    Life()
}
