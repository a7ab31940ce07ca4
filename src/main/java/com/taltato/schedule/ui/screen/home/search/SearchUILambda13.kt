/*
 * Holds a module-internal composable lambda with no inputs that simply renders WorkAndRest.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.community.workRest.WorkAndRest

internal val searchUILambda13: @Composable (() -> Unit) = {
    WorkAndRest()
}
