/*
 * Holds a composable lambda with no parameters whose sole job is invoking SchoolBus.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.community.bus.SchoolBus

internal val searchUILambda10: @Composable (() -> Unit) = {
    SchoolBus()
}
