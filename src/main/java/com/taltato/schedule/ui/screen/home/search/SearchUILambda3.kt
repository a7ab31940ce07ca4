/*
 * Stores a parameterless composable lambda that only invokes Track, usable as a value.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.other.Track

internal val searchUILambda3: @Composable (() -> Unit) = {
    Track()
}
