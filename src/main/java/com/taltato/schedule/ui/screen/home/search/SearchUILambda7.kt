/*
 * Keeps a parameterless composable lambda that only invokes FailRate, so it can be passed around.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.community.failRate.FailRate

internal val searchUILambda7: @Composable (() -> Unit) = {
    FailRate()
}
