/*
 * Stores a module-internal composable lambda with no arguments that only renders Holiday.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.my.holiday.Holiday

internal val searchUILambda17: @Composable (() -> Unit) = {
    Holiday()
}
