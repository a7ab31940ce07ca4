/*
 * Holds a parameterless composable lambda that only invokes IETP, passable as a value.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.ietp.IETP

internal val searchUILambda16: @Composable (() -> Unit) = {
    IETP()
}
